/*
 * Builds the payments area. PaymentTabs shows a toolbar and a two-tab row, and its remembered
 * selected index picks which body composes below: the PaymentScreen overview at index 0, or
 * Transaction at index 1. PaymentScreen stacks a scrolling list of PaymentStep rows, filled by
 * paymentScreenListContent, above a card whose button navigates to the eligible-payment route. The
 * slot contents (list items, button label, tab labels and click handler) come from top-level
 * values and functions that return lambdas, so the composables only pass them through.
 */
package com.fenrelia.consumer.presentation.main_screen.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController

import com.fenrelia.consumer.R
import com.fenrelia.consumer.presentation.ui.components.StandardToolbar
import com.fenrelia.consumer.presentation.ui.theme.md_theme_light_onPrimary
import com.fenrelia.consumer.presentation.ui.theme.space48
import com.fenrelia.consumer.presentation.ui.theme.spaceLarge
import com.fenrelia.consumer.presentation.ui.theme.spaceMedium
import com.fenrelia.consumer.presentation.ui.theme.spaceSmall
import com.fenrelia.consumer.presentation.ui.theme.spaceTiny
import com.fenrelia.consumer.presentation.ui.theme.spaceVeryHuge
import com.fenrelia.consumer.presentation.util.Screen
import com.fenrelia.consumer.session.SessionManager

// -----------------------------------------------------------------------
// PaymentScreen
// -----------------------------------------------------------------------
@Composable
fun PaymentScreen(
    navController: NavController,
    sessionManager: SessionManager
) {

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // weight(1f) measures the list after the unweighted card and bottom spacer, giving it
        // whatever height the column has left. The card therefore sits right under the list while
        // the steps scroll.
        LazyColumn(
            modifier = Modifier.weight(1f),
            content = paymentScreenListContent
        )

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spaceMedium),
            shape = RoundedCornerShape(spaceTiny),
            colors = CardDefaults.cardColors(
                containerColor = md_theme_light_onPrimary
            ),
            elevation = CardDefaults.elevatedCardElevation(
                defaultElevation = spaceTiny
            )
        ) {
            Column(
                modifier = Modifier.padding(spaceMedium),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    text = "Ready to pay for a home project?",
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(modifier = Modifier.height(spaceMedium))
                // readyToPayClick runs during composition only to build the handler. Navigation to
                // Screen.PaymentScreen.route + "/eligible" happens only when the button is
                // clicked.
                Button(
                    onClick = readyToPayClick(navController),
                    modifier = Modifier.fillMaxWidth(),
                    shape = MaterialTheme.shapes.large,
                    content = paymentScreenButtonContent
                )

            }
        }

        // The spacer has no size of its own, so its height comes entirely from its bottom padding.
        // This leaves spaceVeryHuge + spaceLarge of empty space under the card.
        Spacer(
            modifier = Modifier.padding(bottom = spaceVeryHuge + spaceLarge)
        )

    }
}

/**
 * Draws one centered step: a fixed space48 icon, a bold title and a lighter full-width
 * description. The icon has no content description, so screen readers get the step only from the
 * two texts.
 */
@Composable
fun PaymentStep(
    title: String,
    description: String,
    icon: Painter
) {
    Column(
        modifier = Modifier.padding(vertical = spaceMedium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .size(space48)
        )
        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.Bold
            )
        )
        Text(
            text = description,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = spaceSmall),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall.copy(
                fontWeight = FontWeight.Light
            )
        )
    }
}

@Composable
fun PaymentTabs(
    navController: NavController,
    sessionManager: SessionManager
) {
    // Starts at 0 (Overview) each time PaymentTabs enters composition, because it uses plain
    // remember rather than saved state. Only the tab clicks below change it, and they always set
    // it to an index of tabTitles.
    val selectedTab = remember {mutableIntStateOf(0)}
    val tabTitles = listOf("Overview", "Payment history")
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        StandardToolbar(
            navController = navController,
            title = stringResource(R.string.payments)
        )

        // The order of tabTitles fixes the indices: Overview is 0 and Payment history is 1,
        // matching the branches of the when below. The same index drives the row's selection
        // indicator.
        TabRow(selectedTabIndex = selectedTab.intValue, tabs = {
            tabTitles.onEachIndexed { index, title ->
                Tab(
                    selected = selectedTab.intValue == index,
                    onClick = remember(selectedTab, index) {
                        { selectedTab.intValue = index }
                    },
                    text = tabText(title)
                )
            }
        })

        // Only 0 and 1 are handled, and any other value would leave the area under the tabs empty.
        // The clicks above only ever set 0 or 1.
        when(selectedTab.intValue){
            0 -> PaymentScreen(
                navController = navController,
                sessionManager = sessionManager
            )

            1 -> Transaction(
                navController = navController,
                sessionManager = sessionManager
            )
        }

    }
}

/**
 * The overview list: how paying through the app works, one PaymentStep per step.
 */
val paymentScreenListContent: LazyListScope.() -> Unit = {
    item {
        // painterResource is composable, so each icon is loaded inside its own item block. The
        // three items appear top to bottom in the order written here.
        PaymentStep(
            title = "Hire a professional",
            description = "Connect with a verified professional for your home project",
            icon = painterResource(R.drawable.ic_outline_handshake_48)
        )
    }
    item {
        PaymentStep(
            title = "Get a payment request",
            description = "Your professional sends a payment request for the work",
            icon = painterResource(R.drawable.ic_outline_assignment_turned_in_48)
        )
    }
    item {
        PaymentStep(
            title = "Pay securely",
            description = "Pay online and keep every transaction in your payment history",
            icon = painterResource(R.drawable.ic_outline_wallet_48)
        )
    }
}

/**
 * This is the button's label slot; Button lays the text out inside its RowScope.
 */
val paymentScreenButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Pay now")
}

/**
 * Opens the list of connected professionals the user can pay.
 */
fun readyToPayClick(navController: NavController): () -> Unit = {
    navController.navigate(Screen.PaymentScreen.route + "/eligible")
}

/**
 * Wraps a title in a composable lambda for Tab's text slot. Each call creates a new lambda, so
 * every recomposition of the TabRow builds fresh ones.
 */
fun tabText(title: String): @Composable () -> Unit = {
    Text(text = title)
}
