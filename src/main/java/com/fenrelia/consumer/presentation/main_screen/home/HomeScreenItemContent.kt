/*
 * Builds the scrolling body of a home screen as the content of one lazy-list item. It shows a card
 * for the signed-in user, a stories row, a popular-services row, five fixed catalog sections, and
 * a closing tagline. The class takes a session manager, three Compose State holders, a
 * NavController and a Context, and Content reads them during composition. Changes to those State
 * values recompose it, so the user card, stories block and popular block can appear or vanish. The
 * five catalog sections read fixed top-level lists instead, so they are drawn whatever the State
 * values hold, and every click handler comes from a factory function.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.fenrelia.consumer.R
import com.fenrelia.consumer.data.remote.model.MiniUserRequest
import com.fenrelia.consumer.data.remote.model.PopularService
import com.fenrelia.consumer.data.remote.model.Story
import com.fenrelia.consumer.domain.models.applianceServicesListData
import com.fenrelia.consumer.domain.models.cleaningServicesData
import com.fenrelia.consumer.domain.models.eventManagementServicesData
import com.fenrelia.consumer.domain.models.homeImprovementServicesListData
import com.fenrelia.consumer.domain.models.pestControlServicesData
import com.fenrelia.consumer.presentation.ui.components.OutlinedButton
import com.fenrelia.consumer.presentation.ui.theme.space48
import com.fenrelia.consumer.presentation.ui.theme.spaceLarge
import com.fenrelia.consumer.presentation.ui.theme.spaceMedium
import com.fenrelia.consumer.presentation.ui.theme.spaceTiny
import com.fenrelia.consumer.presentation.ui.theme.spaceVeryHuge
import com.fenrelia.consumer.session.SessionManager

/**
 * Holds everything Content needs as constructor values, so a caller builds one instance and then
 * calls Content inside a lazy item. When sessionManager is null, the safe-call chain in Content
 * yields null and the user card is skipped. userState, storiesState and popularState are read
 * through .value, so a State that later changes from null to a list makes its section appear on
 * the next recomposition.
 */
class HomeScreenItemContent(
    private val sessionManager: SessionManager?,
    private val userState: State<List<MiniUserRequest>?>,
    private val storiesState: State<List<Story>?>,
    private val popularState: State<List<PopularService>?>,
    private val navController: NavController,
    private val context: Context,
) {
    /**
     * Content is an extension on LazyItemScope, so it can only be called inside an item block of a
     * lazy list. It emits its sections one after another: the user card, stories, popular
     * services, then cleaning, appliances, pest control, home improvements and event management,
     * then the tagline. Every section except the first three and the spacers sits in a white
     * Column, so the spacers between sections show whatever is behind them.
     */
    @Composable
    fun LazyItemScope.Content() {


        // All three checks must pass before the card is shown: a non-empty auth_token, a non-null
        // and non-empty user list, and a non-null first entry. A null session manager or a null
        // cached token makes the first comparison false, because null == true is false. A null or
        // empty list fails at isNullOrEmpty before get(0) runs, so get(0) never throws here.
        if (sessionManager?.cachedToken?.value?.auth_token?.isNotEmpty() == true && !userState.value.isNullOrEmpty() && userState.value?.get(0) != null ) {
            // The card has square corners (0 dp) and a white container. Its click handler and body
            // both come from helpers that receive the same userState, so they read the same list.
            Card(
                onClick = ItemCardOnClick(navController, userState),
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(0.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White
                ),
                content = ItemCardContent(userState),
            )

        }

        // This spacer is drawn whether or not the stories block appears. With both stories and
        // popular services empty, the spacers here and below still stack into two spaceMedium gaps
        // before the cleaning section.
        Spacer(Modifier.height(spaceMedium))
        // There are no braces, so only the Column below is conditional. A null list and an empty
        // list both hide the whole block, title included.
        if (!storiesState.value.isNullOrEmpty())
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(top = spaceMedium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The section title uses the same padding as every other section title:
                // spaceMedium on the sides and spaceTiny below.
                Text(
                    text = stringResource(id = R.string.stories),
                    modifier = Modifier
                        .padding(horizontal = spaceMedium)
                        .padding(bottom = spaceTiny),
                    style = MaterialTheme.typography.titleLarge
                )

                // The row scrolls sideways inside the vertically scrolling parent. Its content
                // padding is zero, so the only insets are the outer spaceMedium padding and the
                // spaceMedium gap between items. StoriesItems builds the item list from the
                // stories state and the nav controller.
                LazyRow(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(spaceMedium),
                    contentPadding = PaddingValues(
                        horizontal = 0.dp,
                        vertical = 0.dp
                    ),
                    horizontalArrangement = Arrangement.spacedBy(spaceMedium),
                    content = StoriesItems(storiesState,navController)
                )
            }


        Spacer(Modifier.height(spaceMedium))
        // Unlike the stories check, this one has braces, so the trailing spacer further down is
        // also dropped when the popular list is null or empty.
        if (!popularState.value.isNullOrEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(top = spaceMedium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This is the section heading; the helper line beneath it drops to normal weight
                // on bodySmall.
                Text(
                    text = stringResource(id = R.string.popular_services),
                    modifier = Modifier
                        .padding(horizontal = spaceMedium)
                        .padding(bottom = spaceTiny),
                    style = MaterialTheme.typography.titleLarge
                )
                // The helper text is inset only on the sides, which leaves the row's own top
                // padding as the gap before the cards.
                Text(
                    style = MaterialTheme.typography.bodySmall.copy(
                        fontWeight = FontWeight.Normal
                    ),
                    text = stringResource(R.string.popular_services_helper),
                    modifier = Modifier
                        .padding(
                            horizontal = spaceMedium,
                        )
                )
                // This row has the same layout as the stories row, but PopularServicesItems gets
                // the Context instead of the nav controller.
                LazyRow(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(spaceMedium),
                    contentPadding = PaddingValues(
                        horizontal = 0.dp,
                        vertical = 0.dp
                    ),
                    horizontalArrangement = Arrangement.spacedBy(spaceMedium),
                    content = PopularServicesItems(popularState,context),
                )
            }
            // This spacer sits inside the if block, so the extra gap after popular services exists
            // only when that block is shown.
            Spacer(modifier = Modifier.height(spaceMedium))
        }

        // The cleaning section follows a pattern repeated by the four sections below: white
        // background, title, helper text, cards two to a row, then a see-all button. Its vertical
        // padding is on both top and bottom, unlike the top-only padding of the stories and
        // popular blocks.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(vertical = spaceMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = stringResource(id = R.string.cleaning_services),
                modifier = Modifier
                    .padding(horizontal = spaceMedium)
                    .padding(bottom = spaceTiny),
                style = MaterialTheme.typography.titleLarge
            )
            Text(
                style = MaterialTheme.typography.bodySmall.copy(
                    fontWeight = FontWeight.Normal
                ),
                text = stringResource(R.string.cleaning_services_helper_text),
                modifier = Modifier
                    .padding(
                        horizontal = spaceMedium,
                    )
            )

            // two service cards per row
            for (i in 0 until cleaningServicesData.size step 2) {
                // minOf clamps the end of the last slice. For a list of 5, i takes the values 0, 2
                // and 4, giving slices [0,2), [2,4) and [4,5), so the last row holds one card. An
                // empty list runs the loop zero times, leaving just the title, helper text and
                // button.
                val rowItems = cleaningServicesData.subList(i, minOf(i + 2, cleaningServicesData.size))
                // A spacing of -16 dp between the two cards pulls them 16 dp toward each other
                // instead of apart.
                Row(
                    Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy((-16).dp),
                    verticalAlignment = Alignment.Top
                ) {
                    for (item in rowItems) {
                        // Each card column gets weight 0.5. Row shares the leftover width in
                        // proportion to the weights of the children present. With two cards, each
                        // gets half; a lone card in the last row has the only weight, so it takes
                        // the full width.
                        Column(
                            Modifier
                                .weight(0.5f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The card's click comes from CleaningServiceClick, built from this
                            // item and the Context. Each card therefore gets its own handler bound
                            // to its own entry.
                            StaticServiceCard(
                                data = item,
                                onClick = CleaningServiceClick(item,context)
                            )
                        }
                    }
                }

            }
            // The see-all button spans the width minus spaceMedium on each side. Its handler only
            // needs the nav controller.
            OutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spaceMedium),
                title = stringResource(R.string.see_all_services),
                onClick = SeeAllCleaningClick(navController)
            )

        }

        Spacer(Modifier.height(spaceMedium))

        // This section uses the appliance list and handlers, but otherwise has the same shape as
        // the cleaning section.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(vertical = spaceMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = stringResource(id = R.string.appliances),
                modifier = Modifier
                    .padding(horizontal = spaceMedium)
                    .padding(bottom = spaceTiny),
                style = MaterialTheme.typography.titleLarge
            )
            // The subtitle comes from a string resource, like every other helper line here.
            Text(
                style = MaterialTheme.typography.bodySmall.copy(
                    fontWeight = FontWeight.Normal
                ),
                text = stringResource(R.string.servicing_repair_installation_amp_uninstallation),
                modifier = Modifier
                    .padding(
                        horizontal = spaceMedium,
                    )
            )

            // Only the appliance section puts an extra spaceMedium gap between its helper text and
            // its first row of cards.
            Spacer(Modifier.height(spaceMedium))
            // two service cards per row
            for (i in 0 until applianceServicesListData.size step 2) {
                // The slicing works as in the cleaning section: pairs, with a single trailing card
                // when the list size is odd.
                val rowItems = applianceServicesListData.subList(i, minOf(i + 2, applianceServicesListData.size))
                Row(
                    Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy((-16).dp),
                    verticalAlignment = Alignment.Top
                ) {
                    for (item in rowItems) {
                        Column(
                            Modifier
                                .weight(0.5f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // ApplianceServiceClick binds each handler to its own item and the
                            // Context.
                            StaticServiceCard(
                                data = item,
                                onClick = ApplianceServiceClick(item,context)
                            )
                        }
                    }
                }

            }
            // SeeAllApplianceClick receives only the nav controller.
            OutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spaceMedium),
                title = stringResource(R.string.see_all_services),
                onClick = SeeAllApplianceClick(navController)
            )

        }
        Spacer(Modifier.height(spaceMedium))



        // The pest control section has no extra spacer before its grid, matching the cleaning
        // layout.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(vertical = spaceMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = stringResource(id = R.string.pest_control),
                modifier = Modifier
                    .padding(horizontal = spaceMedium)
                    .padding(bottom = spaceTiny),
                style = MaterialTheme.typography.titleLarge
            )
            Text(
                style = MaterialTheme.typography.bodySmall.copy(
                    fontWeight = FontWeight.Normal
                ),
                text = stringResource(R.string.pest_control_helper_text),
                modifier = Modifier
                    .padding(
                        horizontal = spaceMedium,
                    )
            )

            // two service cards per row
            for (i in 0 until pestControlServicesData.size step 2) {
                // This section slices pestControlServicesData into pairs in the same way.
                val rowItems = pestControlServicesData.subList(i, minOf(i + 2, pestControlServicesData.size))
                Row(
                    Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy((-16).dp),
                    verticalAlignment = Alignment.Top
                ) {
                    for (item in rowItems) {
                        Column(
                            Modifier
                                .weight(0.5f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // PestControlServiceClick builds a separate handler for each item.
                            StaticServiceCard(
                                data = item,
                                onClick = PestControlServiceClick(item,context)
                            )
                        }
                    }
                }

            }
            // SeeAllPestControlClick gets the nav controller.
            OutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spaceMedium),
                title = stringResource(R.string.see_all_services),
                onClick = SeeAllPestControlClick(navController)
            )

        }
        Spacer(Modifier.height(spaceMedium))


        // The home improvements section reads homeImprovementServicesListData and uses its own
        // click factories.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(vertical = spaceMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = stringResource(id = R.string.home_improvements),
                modifier = Modifier
                    .padding(horizontal = spaceMedium)
                    .padding(bottom = spaceTiny),
                style = MaterialTheme.typography.titleLarge
            )
            Text(
                style = MaterialTheme.typography.bodySmall.copy(
                    fontWeight = FontWeight.Normal
                ),
                text = stringResource(R.string.home_improvements_helper_text),
                modifier = Modifier
                    .padding(
                        horizontal = spaceMedium,
                    )
            )

            // two service cards per row
            for (i in 0 until homeImprovementServicesListData.size step 2) {
                // An odd-sized list leaves one full-width card in the final row, because of the
                // weight rule above.
                val rowItems = homeImprovementServicesListData.subList(i, minOf(i + 2, homeImprovementServicesListData.size))
                Row(
                    Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy((-16).dp),
                    verticalAlignment = Alignment.Top
                ) {
                    for (item in rowItems) {
                        Column(
                            Modifier
                                .weight(0.5f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // HomeImprovementServiceClick binds each handler to this item and the
                            // Context.
                            StaticServiceCard(
                                data = item,
                                onClick = HomeImprovementServiceClick(item,context)
                            )
                        }
                    }
                }

            }
            // SeeAllHomeImprovementClick gets the nav controller.
            OutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spaceMedium),
                title = stringResource(R.string.see_all_services),
                onClick = SeeAllHomeImprovementClick(navController)
            )

        }
        Spacer(Modifier.height(spaceMedium))

        // Event management is the last catalog section before the tagline.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(vertical = spaceMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = stringResource(id = R.string.event_management),
                modifier = Modifier
                    .padding(horizontal = spaceMedium)
                    .padding(bottom = spaceTiny),
                style = MaterialTheme.typography.titleLarge
            )
            Text(
                style = MaterialTheme.typography.bodySmall.copy(
                    fontWeight = FontWeight.Normal
                ),
                text = stringResource(R.string.event_management_helper_text),
                modifier = Modifier
                    .padding(
                        horizontal = spaceMedium,
                    )
            )

            // two service cards per row
            for (i in 0 until eventManagementServicesData.size step 2) {
                // This section pairs eventManagementServicesData with the same clamped subList.
                val rowItems = eventManagementServicesData.subList(i, minOf(i + 2, eventManagementServicesData.size))
                Row(
                    Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy((-16).dp),
                    verticalAlignment = Alignment.Top
                ) {
                    for (item in rowItems) {
                        Column(
                            Modifier
                                .weight(0.5f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // EventManagementServiceClick binds each handler to this item and the
                            // Context.
                            StaticServiceCard(
                                data = item,
                                onClick = EventManagementServiceClick(item,context)
                            )
                        }
                    }
                }

            }
            // SeeAllEventManagementClick gets the nav controller.
            OutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spaceMedium),
                title = stringResource(R.string.see_all_services),
                onClick = SeeAllEventManagementClick(navController)
            )

        }
        // The spacer has no size of its own; its bottom padding gives it a height of space48.
        Spacer(Modifier.padding(bottom = space48))

        // Unlike the section text, the tagline is a literal rather than a string resource. The
        // embedded newline splits it over two lines. Color.Gray.copy(0.8F) sets alpha to 0.8 and
        // leaves the gray channels as they are.
        Text(
            "Love Your \nLiving.....",
            style = MaterialTheme.typography.headlineLarge.copy(
                color = Color.Gray.copy(0.8F),
                fontWeight = FontWeight.ExtraLight
            ),
            modifier = Modifier
                .padding(horizontal = spaceMedium)
                .padding(
                    bottom = spaceMedium
                )
        )
        // The second tagline line uses the same faded gray and extra-light weight at bodyLarge
        // size, inset only on the sides.
        Text(
            "We do the work so you don't have too",
            style = MaterialTheme.typography.bodyLarge.copy(
                color = Color.Gray.copy(0.8F),
                fontWeight = FontWeight.ExtraLight
            ),
            modifier = Modifier
                .padding(horizontal = spaceMedium)
        )
        // These two spacers add space48, spaceVeryHuge and spaceLarge of empty height below the
        // tagline, added together as Dp values.
        Spacer(Modifier.padding(bottom = space48))
        // The sum spaceVeryHuge plus spaceLarge is computed as one Dp before it is used as
        // padding.
        Spacer(Modifier.padding(bottom = spaceVeryHuge + spaceLarge))
    }
}
