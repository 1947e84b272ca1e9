/*
 * Carries the outcome of a projects operation; every field defaults to null, so a caller sets only
 * the fields that apply.
 */
package com.fenrelia.consumer.domain.models

import com.fenrelia.consumer.data.remote.model.HiredVendors
import com.fenrelia.consumer.data.remote.model.MiniUserRequest
import com.fenrelia.consumer.data.remote.model.Story
import com.fenrelia.consumer.data.remote.model.UserRequest

/**
 * Payload fields are mutable vars, while error and errorResponse are fixed once the object is
 * constructed.
 */
data class ProjectsData(
    var projectsData: List<MiniUserRequest>? = null,
    var projectData: UserRequest? = null,
    var hiredVendorsData: HiredVendors? = null,
    var restResponse: String? = null,
    var stories : List<Story>? =null,
    var story : Story? =null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
)
