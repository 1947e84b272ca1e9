/*
 * Converts between the stored AuthTokenEntity row and the AuthToken domain model, copying all
 * seven fields unchanged in both directions.
 */
package com.fenrelia.consumer.data.local.model

import com.fenrelia.consumer.domain.models.AuthToken
import com.fenrelia.consumer.domain.models.util.DomainMapper

class AuthTokenEntityMapper : DomainMapper<AuthTokenEntity, AuthToken> {

    override fun mapFromDomainModel(domainModel: AuthToken): AuthTokenEntity {
        // Arguments are positional, so they must follow the entity's constructor order; swapping
        // registration_token and auth_token would still compile because both are String?.
        return  AuthTokenEntity(domainModel.pk, domainModel.registration_token, domainModel.auth_token, domainModel.user_id,domainModel.phoneNumber
            , domainModel.clientId, domainModel.name)

    }

    override fun mapToDomainModel(model: AuthTokenEntity): AuthToken {
        // Only the first three arguments are positional; the rest are named and survive
        // reordering.
        return  AuthToken(model.account_pk, model.registration_token, model.auth_token, user_id = model.userId, phoneNumber = model.phoneNumber,
            clientId = model.clientId, name = model.name)
    }

}
