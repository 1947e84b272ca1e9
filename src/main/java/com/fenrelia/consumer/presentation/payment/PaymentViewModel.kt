/*
 * Holds payment screen state fetched through PaymentsRepository, collecting each repository flow
 * in viewModelScope so collection stops when the ViewModel is cleared. Four lookup methods write
 * into one shared StateFlow, so whichever flow emitted last decides what observers see. Initiating
 * and sending a payment both feed the same order LiveData, while a job's requested payments go to
 * a separate list LiveData. One method navigates rather than storing its results.
 */
package com.fenrelia.consumer.presentation.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController

import com.fenrelia.consumer.data.remote.model.PaymentOrder
import com.fenrelia.consumer.data.remote.model.UserProPayment
import com.fenrelia.consumer.data.remote.requests.UserProPaymentRequest
import com.fenrelia.consumer.domain.models.PaymentsData
import com.fenrelia.consumer.presentation.util.Screen
import com.fenrelia.consumer.repository.PaymentsRepository
import com.fenrelia.consumer.util.Resource

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentViewModel @Inject constructor(private val paymentsRepository: PaymentsRepository) :
    ViewModel() {
    /**
     * Starts as loading with no data, so collectors see a loading state before any fetch method
     * has been called.
     */
    private val _paymentsResult: MutableStateFlow<Resource<PaymentsData>> =
        MutableStateFlow(Resource.loading(null))
    val getPaymentResult: StateFlow<Resource<PaymentsData>>
        get() = _paymentsResult
    /**
     * Receives orders from both initiatePayment and sendPayment; postValue accepts updates from
     * whichever thread the flow emits on, and only the latest value is kept before delivery.
     */
    private val _initiatedPaymentResult: MutableLiveData<PaymentOrder> =
        MutableLiveData<PaymentOrder>()
    val initiatedPaymentResult: LiveData<PaymentOrder>
        get() = _initiatedPaymentResult

    val _requestedPaymentResult: MutableLiveData<List<UserProPayment>> =
        MutableLiveData<List<UserProPayment>>()
    val requestedPaymentResult: LiveData<List<UserProPayment>>
        get() = _requestedPaymentResult

    fun getRequestedPayments(job_id: Long) {

        viewModelScope.launch {
            paymentsRepository.getAllPaymentListForJob(job_id).collect {
                _requestedPaymentResult.postValue(it.data?.paymentListResponse!!)
            }
        }
    }
    /**
     * Shares _paymentsResult with the three fetch methods below; calling two of them in a row
     * leaves whichever flow emits last in the StateFlow.
     */
    fun getRequestedPaymentByPaymentId(paymentId: Long) {
        viewModelScope.launch {
            paymentsRepository.getRequestedPaymentByPaymentId(paymentId)
                .collect { _paymentsResult.value = it }
        }
    }

    fun getPaymentStatusDetails(paymentId: Long, navController: NavController) {
        viewModelScope.launch {
            paymentsRepository.getPaymentStatusDetails(paymentId)
                .collect {
                    // The emitted value is not read; each emission navigates to the payment
                    // screen, so paymentId 42 gives the DoPaymentScreen route followed by /42.
                    navController.navigate(Screen.DoPaymentScreen.route + "/" + paymentId)
                }
        }
    }

    fun getPaymentTransactionDetails(paymentId: Long) {
        viewModelScope.launch {
            paymentsRepository.getPaymentTransactionDetails(paymentId)
                .collect { _paymentsResult.value = it }
        }
    }

    fun getPaymentTransactionList() {
        viewModelScope.launch {
            paymentsRepository.getPaymentTransactionList().collect { _paymentsResult.value = it }
        }
    }

    fun getConnectedProForPayments() {
        viewModelScope.launch {
            paymentsRepository.getConnectedProForPayments().collect { _paymentsResult.value = it }
        }
    }

    /**
     * Emissions without a paymentOrderResponse, including ones whose data is null, are dropped, so
     * the LiveData keeps its previous order.
     */
    fun initiatePayment(userProPaymentRequest: UserProPaymentRequest) {
        viewModelScope.launch {
            paymentsRepository.initiatePayment(userProPaymentRequest)
                .collect { it.data?.paymentOrderResponse?.let { order -> _initiatedPaymentResult.postValue(order) } }
        }
    }

    fun sendPayment(paymentId: Long) {
        viewModelScope.launch {
            paymentsRepository.sendPayment(paymentId)
                .collect { it.data?.paymentOrderResponse?.let { order -> _initiatedPaymentResult.postValue(order) } }
        }
    }

}
