/*
 * Shows service categories and their services, and sends a tapped service either to cost-guide
 * details or to a new request. Search asks CommonViewModel for the categories.
 * ObserveServiceCategoriesData then switches on the status of the view model's searchResult flow,
 * and only on success requests the services and draws SearchServiceCategoriesScreen. That screen
 * reads categories and services as LiveData and keeps the open level in remembered state. It shows
 * a flat service list while searchServiceEnabled is true, and a two-level list of categories, then
 * services, otherwise.
 */
package com.fenrelia.consumer.presentation.search

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.fenrelia.consumer.data.remote.model.Category
import com.fenrelia.consumer.presentation.CommonViewModel
import com.fenrelia.consumer.presentation.HandleErrorResponse
import com.fenrelia.consumer.presentation.LoadingScreen
import com.fenrelia.consumer.presentation.main_screen.home.SearchAppBar
import com.fenrelia.consumer.presentation.request.RequestActivity
import com.fenrelia.consumer.presentation.ui.theme.spaceMedium
import com.fenrelia.consumer.presentation.util.Screen
import com.fenrelia.consumer.session.SessionManager
import com.fenrelia.consumer.util.Status

/**
 * With showSearchBar left at its default of false, tapping a service starts a request instead of
 * opening cost-guide details.
 */
@ExperimentalMaterial3Api
@Composable
fun Search(
    navController: NavController,
    sessionManager: SessionManager,
    showSearchBar:Boolean=false,
    model: CommonViewModel = hiltViewModel()

    ) {

    val context = LocalContext.current
    if (context is Activity) {

    }

    // Keyed on Unit, this runs once when Search enters composition, not on every recomposition;
    // leaving the composition and coming back requests the categories again.
    LaunchedEffect(Unit) {
        model.getServiceCategories()
    }
    ObserveServiceCategoriesData(model,navController,sessionManager,showSearchBar)

}

@Composable
private fun ObserveServiceCategoriesData(
    commonViewModel: CommonViewModel,
    navController: NavController,
    sessionManager: SessionManager,
    showSearchBar: Boolean,

) {

    // The collected state changes on each emission, so the when below recomposes as the status
    // moves between loading, success and error.
    val serviceCategoryResponse = commonViewModel.searchResult.collectAsState()

    when (serviceCategoryResponse.value.status) {
        Status.LOADING -> {
            LoadingScreen()
        }

        Status.SUCCESS -> {

            // This effect lives only while the SUCCESS branch is composed, so it fires once each
            // time the status enters success; a later LOADING then SUCCESS cycle requests the
            // services again.
            LaunchedEffect(Unit) { commonViewModel.getServices() }
            SearchServiceCategoriesScreen(
                commonViewModel, sessionManager,navController,showSearchBar
            )
        }

        Status.ERROR -> {

            // An error whose data carries no errorResponse draws nothing for this state.
            val erroMessage = serviceCategoryResponse.value.data?.errorResponse
            erroMessage?.let { HandleErrorResponse(it) }
        }
    }

}

@Composable
fun SearchServiceCategoriesScreen(
    commonViewModel: CommonViewModel,
    sessionManager: SessionManager,
    navController: NavController,
    showSearchBar: Boolean
) {
    val context= LocalContext.current
    // Index 0 shows every category and 1 shows the services of selectedCategory; any other value
    // leaves the category browser empty.
    val selectedIndex = remember {
        mutableIntStateOf(0)
    }
    val selectedCategory = remember {
        mutableStateOf(Category())
    }
    // observeAsState yields null until the LiveData holds a value, which the isNullOrEmpty checks
    // below treat like an empty list.
    val categories = commonViewModel.categoriesResult.observeAsState().value

    val serviceList= commonViewModel.servicesResult.observeAsState().value
    // A tapped service opens its cost details from the cost guide's search (flag true), and starts
    // a request for it, as PopularServiceClick does, from the home search.
    val onServiceClick = { name: String?, uname: String?, id: Long? ->
        if (showSearchBar) {
            navController.navigate("${Screen.CostGuideScreen.route}/$uname/details")
        } else {
            // The chosen service reaches RequestActivity through its static fields, which are
            // assigned before the activity is started.
            RequestActivity.serviceName = name
            RequestActivity.serviceUname = uname
            RequestActivity.serviceId = id
            context.startActivity(Intent(context, RequestActivity::class.java))
        }
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {

        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, Color.LightGray.copy(alpha = 0.2f)),
            color = Color.White,
            tonalElevation = spaceMedium,
            shadowElevation = spaceMedium,
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = spaceMedium, vertical = 0.dp)
                    .padding(
                        start = 0.dp,
                        top = spaceMedium,
                        end = 0.dp,
                        bottom = spaceMedium
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Each click reported by the app bar resets the level to 0, so the full category
                // list comes back.
                SearchAppBar(
                    commonViewModel,
                    onClick = { selectedIndex.intValue = 0 }
                )

            }

        }
        // Comparing with true makes a null flag act like false, so the category browser is what
        // shows whenever search mode is not explicitly on.
        if (commonViewModel.searchServiceEnabled.value==true){

            // The flat list of matching services replaces the category browser entirely.
            // selectedIndex and selectedCategory are still remembered, so turning search off
            // returns to whichever level was open.
            LazyColumn {

                if (!serviceList.isNullOrEmpty()) {
                    // Items use LazyColumn's default positional keys, so equal services never
                    // produce duplicate keys; the same holds for categories and category
                    // services below.
                    items(serviceList) { service ->
                        Text(
                            text = service.name.orEmpty(),
                            modifier = Modifier.clickable { onServiceClick(service.name, service.uname, service.id) }
                        )
                    }
                }
            }
        }else {

            Column (
                verticalArrangement =Arrangement.Top ,
                horizontalAlignment = Alignment.Start,

                ){
                LazyColumn {
                    if (selectedIndex.value == 0) {

                        if (!categories.isNullOrEmpty()) {
                            items(categories) { category ->
                                // Selecting a category switches to its service list
                                Text(
                                    text = category.category.orEmpty(),
                                    modifier = Modifier.clickable {
                                        selectedCategory.value = category
                                        selectedIndex.intValue = 1
                                    }
                                )
                            }
                        }
                    } else if (selectedIndex.value == 1) {

                        // A header row names the chosen category above its services.
                        item {
                            Text(text = selectedCategory.value.category.orEmpty())
                        }
                        // A chosen category without a services list shows no services; the default
                        // Category() created at start is never shown here, because index 1 is only
                        // reached after a click sets a real category.
                        val list = selectedCategory.value.services.orEmpty()
                        items(list) { service ->
                            Text(
                                text = service.name.orEmpty(),
                                modifier = Modifier.clickable { onServiceClick(service.name, service.uname, service.id) }
                            )
                        }
                    }
                }
            }
        }
    }
}
