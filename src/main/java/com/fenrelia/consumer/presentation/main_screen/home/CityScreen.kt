/*
 * Shows a searchable city picker. Cities hands off to ObserveCityData, which collects the view
 * model's cityDataResult and shows a loading screen, the search screen or an error handler
 * depending on its status. SearchCityScreen puts SearchAppBar above a lazy list built from the
 * view model's cityList LiveData. Typing in the bar posts searchServiceEnabled and calls
 * performQuery. Tapping a row saves the city name through SessionManager and calls onClick. The
 * screen also observes sessionManager.city and pops back to the home route whenever that value is
 * non-empty.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import android.app.Activity
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.fenrelia.consumer.presentation.CommonViewModel
import com.fenrelia.consumer.presentation.HandleErrorResponse
import com.fenrelia.consumer.presentation.LoadingScreen
import com.fenrelia.consumer.presentation.ui.theme.MediumGrey
import com.fenrelia.consumer.presentation.ui.theme.SpaceMedium
import com.fenrelia.consumer.presentation.ui.theme.ThinGrey
import com.fenrelia.consumer.presentation.util.Screen
import com.fenrelia.consumer.session.SessionManager
import com.fenrelia.consumer.util.Status

/**
 * Entry composable for city selection. The view model defaults to the Hilt instance for the
 * current navigation entry, and onClick is passed through to be called after a city row is tapped.
 */
@ExperimentalMaterial3Api
@Composable
fun Cities(
    navController: NavController,
    sessionManager: SessionManager,
    model: CommonViewModel = hiltViewModel(),
    onClick: () -> Unit
) {
    val activity = LocalContext.current as? Activity
    ObserveCityData(model, navController, sessionManager,onClick)
}

/**
 * Chooses one of three UIs from the status of the city request, passing the same view model down
 * so the search screen reads the same cityList and performQuery.
 */
@Composable
private fun ObserveCityData(
    viewModel: CommonViewModel,
    navController: NavController,
    sessionManager: SessionManager,
    onClick: () -> Unit
) {

    // collectAsState recomposes this function on every emission, so the when below re-runs each
    // time the status changes.
    val result = viewModel.cityDataResult.collectAsState().value

    when (result.status) {
        Status.LOADING -> {
            LoadingScreen()
        }
        Status.SUCCESS -> {
            SearchCityScreen(onClick, viewModel, sessionManager,navController)
        }
        Status.ERROR -> {
            // Something is drawn only when the result carries data with an errorResponse; an error
            // without one leaves this area empty.
            result.data?.errorResponse?.let { HandleErrorResponse(it) }
        }
    }
}

/**
 * Text field whose typing drives the view model's search. The query and the clear-icon flag
 * survive configuration changes through rememberSaveable. showClearIconDefault decides whether the
 * leading search button is drawn.
 */
@Composable
fun SearchAppBar(
    viewModel: CommonViewModel,
    onClick: () -> Unit,
    showClearIconDefault: Boolean = true
) {

    var query by rememberSaveable {
        mutableStateOf("")
    }

    var showClearIcon by rememberSaveable {
        mutableStateOf(false)
    }

    // The clear icon's visibility is recomputed from the query on every recomposition: typing "a"
    // makes it true, and emptying the field makes it false.
    if (query.isEmpty()) {
        showClearIcon = false
    } else if (query.isNotEmpty()) showClearIcon = true

    OutlinedTextField(
        value = query,
        onValueChange = {
            query = it
            if (it.isNotEmpty()) {
                // postValue queues the update to the main thread rather than setting it at once.
                // This happens only for non-empty text, so deleting the last character issues no
                // query and leaves searchServiceEnabled as it was.
                viewModel.searchServiceEnabled.postValue(true)
                viewModel.performQuery(it)
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(55.dp),
        textStyle = MaterialTheme.typography.bodyMedium,
        placeholder = { Text(text = "Search city") },
        leadingIcon = {
            if (showClearIconDefault) {
                IconButton(
                    onClick = onClick
                ) {
                    Icon(Icons.Default.Search, contentDescription = "", tint = Color.Black)
                }
            }
        },
        trailingIcon = {
            if (showClearIcon) {
                // Clearing sets query directly without going through onValueChange, so the view
                // model is not told and no new query is performed.
                IconButton(
                    onClick = { query = "" }
                ) {
                    Icon(Icons.Default.Close, contentDescription = "", tint = Color.Black)
                }
            }
        },
        keyboardOptions = KeyboardOptions(

            keyboardType = KeyboardType.Text
        ),
        singleLine = true,
        maxLines = 1,
        shape = RoundedCornerShape(SpaceMedium),
        colors = OutlinedTextFieldDefaults.colors(
            unfocusedBorderColor = MediumGrey
        )


    )
}

/**
 * Lays out the search bar in a shadowed header above the list of matching cities, and navigates
 * home once a city is stored in the session.
 */
@Composable
fun SearchCityScreen(
    onClick: () -> Unit,
    commonViewModel: CommonViewModel,
    sessionManager: SessionManager,
    navController: NavController
) {
    val context = LocalContext.current

    // This is null until the LiveData has a value; the list below checks for null and empty before
    // adding items.
    val cityList = commonViewModel.cityList.observeAsState().value

    val preference = sessionManager.city.observeAsState().value


    // Once a city has been chosen, return to the home screen.
    preference?.let {
        // This runs during composition, so it repeats on every recomposition while the value is
        // non-empty. Passing false pops back to HomeScreen and leaves it on the stack.
        if (it.isNotEmpty()) {
            navController.popBackStack(Screen.HomeScreen.route, false)
        }
    }


    Column(modifier = Modifier.fillMaxHeight()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .shadow(
                    4.dp,
                    spotColor = ThinGrey,
                    ambientColor = MaterialTheme.colorScheme.primary
                ),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = SpaceMedium)
                    .padding(top = SpaceMedium, bottom = SpaceMedium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Here the leading search button does not search; it only shows a toast asking the
                // user to pick a city.
                SearchAppBar(commonViewModel, {
                    Toast.makeText(
                        context,
                        "Please select the city to proceed",
                        Toast.LENGTH_LONG
                    ).show()
                })

            }
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LazyColumn {

                if (!cityList.isNullOrEmpty()) {
                    // One clickable row per city, each 50dp high and filling the width.
                    items(cityList) { city ->
                        Box(
                            modifier = Modifier
                                .clickable {
                                    // A null name is saved as an empty string. By the check above,
                                    // an empty saved city triggers no navigation back home.
                                    sessionManager.saveCity(city.name.orEmpty())
                                    // onClick runs straight after the save, before any
                                    // recomposition that could trigger the popBackStack above.
                                    onClick()
                                }
                                .fillMaxWidth()
                                .height(50.dp),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            Text(
                                text = city.name.orEmpty(),
                                color = Color.Black,
                                modifier = Modifier.padding(horizontal = SpaceMedium)
                            )
                        }
                    }
                }
            }
        }
    }
}
