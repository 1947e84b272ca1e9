/*
 * Converts between AuthTokenDTO and AuthToken using only the registration token.
 */
package com.fenrelia.consumer.data.remote.model.dtoMapper

import com.fenrelia.consumer.data.remote.model.dto.AuthTokenDTO
import com.fenrelia.consumer.domain.models.AuthToken
import com.fenrelia.consumer.domain.models.util.DomainMapper

class AuthTokenDTOMapper : DomainMapper<AuthTokenDTO,AuthToken> {
    override fun mapFromDomainModel(domainModel: AuthToken): AuthTokenDTO {
        // The domain token is wrapped in a Dawn to become the DTO's data.
        return AuthTokenDTO(
            data =Dawn(domainModel.registration_token)
        )
    }

    override fun mapToDomainModel(model: AuthTokenDTO): AuthToken {
        // A null data gives a null registration_token argument.
        return AuthToken(
            registration_token = model.data?.t
        )
    }

}
