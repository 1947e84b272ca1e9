/*
 * Converts between AuthUserDTO, whose data is a User, and AuthToken, renaming fields on the way:
 * token becomes auth_token, id becomes user_id and firstName becomes name.
 */
package com.fenrelia.consumer.data.remote.model.dtoMapper

import com.fenrelia.consumer.data.remote.model.User
import com.fenrelia.consumer.data.remote.model.dto.AuthUserDTO
import com.fenrelia.consumer.domain.models.AuthToken
import com.fenrelia.consumer.domain.models.util.DomainMapper

class AuthTokenDTOMapperAfterVerification : DomainMapper<AuthUserDTO,AuthToken> {
    override fun mapFromDomainModel(domainModel: AuthToken): AuthUserDTO {
        // Only the token, id and phone number are passed when building the User.
        return AuthUserDTO(
            data = User(
                token = domainModel.auth_token,
                id = domainModel.user_id,
                phoneNumber = domainModel.phoneNumber
            )
        )
    }

    /**
     * Each argument is null when data is null.
     */
    override fun mapToDomainModel(model: AuthUserDTO): AuthToken =
          AuthToken(
            auth_token = model.data?.token,
            user_id = model.data?.id,
            name = model.data?.firstName,
            phoneNumber = model.data?.phoneNumber
        )
}
