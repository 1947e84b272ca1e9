/*
 * Parses a nested request-details document through the Moshi instance that NetworkModule provides.
 * It checks that epoch-millisecond numbers become Date values, that nested lists and objects read
 * through their adapters, and that a boolean missing from the JSON falls back to false. A second
 * parse checks that a null date does not break reading the fields that follow it.
 */
package com.fenrelia.consumer.di

import com.fenrelia.consumer.data.remote.model.dto.UserRequestDTO
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class NetworkModuleMoshiTest {

    @Test
    fun requestDetailsReadThroughGeneratedAdaptersAndDateAdapter() {
        val json = """
            {"data":{"uid":"R-1","createdOn":1700000000000,
              "connectedCompanies":[{"reqId":"R-1","createdOn":1700000500000,
                "company":{"name":"Acme Cleaning","invoice":"INV-9","companySummary":{"avgRating":4.6,"totalReviews":12}}}],
              "recommendedVendors":[{"id":3,"name":"Bright Homes","elite":true}]}}
        """.trimIndent()

        val adapter = NetworkModule.provideMoshi().adapter(UserRequestDTO::class.java)
        // Both !! fail the test at once if the envelope or its data is missing.
        val request = adapter.fromJson(json)!!.data!!

        assertEquals(Date(1700000000000), request.createdOn)
        val connected = request.connectedCompanies!!.single()
        assertEquals(Date(1700000500000), connected.createdOn)
        // The JSON key invoice lands in the field named long, so the DTO maps that key to it.
        assertEquals("INV-9", connected.company?.long)
        // A delta of 0.0 demands the exact parsed double.
        assertEquals(4.6, connected.company?.companySummary?.avgRating!!, 0.0)
        assertTrue(request.recommendedVendors!!.single().elite)
        // paidLeadsEnable is absent from the JSON, so false here is the DTO's default.
        assertEquals(false, request.recommendedVendors!!.single().paidLeadsEnable)

        // A null date reads as null, and the fields after it still read.
        val undated = adapter.fromJson("""{"data":{"createdOn":null,"uid":"R-2"}}""")!!.data!!
        assertNull(undated.createdOn)
        assertEquals("R-2", undated.uid)
    }
}
