/*
 * Every write to the session goes through session(). It launches a job that takes the mutex and
 * runs its block on the IO dispatcher. The startup restore in init, login, logout and the city
 * calls therefore reach Room and the data store one at a time, in call order. Observers learn the
 * results only through postValue, which delivers on the main thread after the block. A caller that
 * needs the write finished can join the returned Job.
 */
package com.fenrelia.consumer.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenrelia.consumer.data.local.AuthTokenDao
import com.fenrelia.consumer.data.local.AutoAuthPrefsManager
import com.fenrelia.consumer.data.local.model.AuthTokenEntityMapper
import com.fenrelia.consumer.domain.models.AuthToken
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Holds the signed-in user's token and the chosen city for the screens to observe. The token row
 * lives in Room under SESSION_PK, so a restart comes back signed in.
 */
@Singleton
class SessionManager @Inject constructor(
    private val authTokenDao: AuthTokenDao,
    private val autoAuthPrefsManager: AutoAuthPrefsManager
) {
    private val authTokenEntityMapper = AuthTokenEntityMapper()

    // Unconfined: each job takes its turn at the mutex on the caller's thread, so jobs run in
    // call order; the work itself then moves to the IO dispatcher.
    private val sessionScope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

    // Session work runs one job at a time, in the order it was asked for.
    private val mutex = Mutex()

    private val _cachedToken = MutableLiveData<AuthToken?>()

    /**
     * JvmName gives the property's getter its own JVM name; otherwise it would compile to
     * getCachedToken() and clash with the function below. The same holds for city and getCity().
     */
    @get:JvmName("cachedTokenLiveData")
    val cachedToken: LiveData<AuthToken?>
        get() = _cachedToken

    fun getCachedToken(): LiveData<AuthToken?> = _cachedToken

    private val _city = MutableLiveData<String?>()

    @get:JvmName("cityLiveData")
    val city: LiveData<String?>
        get() = _city

    fun getCity(): LiveData<String?> = _city

    init {
        session {
            // A row whose auth_token is null posts nothing, so cachedToken stays unset instead of
            // holding null, and observers see no emission for a signed-out start.
            authTokenDao.searchByPk(SESSION_PK)?.let { entity ->
                if (entity.auth_token != null) {
                    _cachedToken.postValue(authTokenEntityMapper.mapToDomainModel(entity))
                }
            }
        }
    }

    fun login(token: AuthToken): Job = session {
        // Whatever pk the token arrived with is replaced by SESSION_PK, so every login writes
        // under the one key that init looks up.
        val sessionToken = token.copy(pk = SESSION_PK)
        authTokenDao.insert(authTokenEntityMapper.mapFromDomainModel(sessionToken))
        // The phone number is saved for auto-authentication only when the token carries one; a
        // null phone number skips the data store write.
        sessionToken.phoneNumber?.let { autoAuthPrefsManager.saveAuthenticatedUserToDataStore(it) }
        _cachedToken.postValue(sessionToken)
    }

    fun logout(): Job = session {
        authTokenDao.nullifyToken(SESSION_PK)
        _cachedToken.postValue(null)
    }

    fun saveCity(city: String): Job = session {
        autoAuthPrefsManager.saveCityToDataStore(city)
        _city.postValue(city)
    }

    fun getCityFromDataStore(): Job = session {
        _city.postValue(autoAuthPrefsManager.readCity())
    }

    private fun session(block: suspend () -> Unit): Job =
        sessionScope.launch {
            mutex.withLock {
                withContext(Dispatchers.IO) { block() }
            }
        }

    companion object {
        /**
         * The key of the signed-in user's row in the authentication_token table. Room numbers the
         * other rows from 1 up, so a negative key never meets them.
         */
        const val SESSION_PK = -1
    }
}
