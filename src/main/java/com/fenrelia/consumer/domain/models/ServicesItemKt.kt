/*
 * Defines five hard-coded catalogues of ServicesItem, one per category, each with four entries.
 * Every entry uses the drawable R.drawable.unsplash and sets an id, display name, lowercase
 * hyphenated uname and image path, while all three cost fields stay null. The lists are top-level
 * read-only values, built once when the file's facade class is first loaded. JvmName keeps that
 * class named ServicesItemKt rather than the default ServicesItemKtKt, so Java callers write
 * ServicesItemKt.getCleaningServicesData(). The lists cannot be resized, but ServicesItem fields
 * are var, so changing an entry changes it for every reader of the list.
 */
@file:JvmName("ServicesItemKt")

package com.fenrelia.consumer.domain.models

import com.fenrelia.consumer.R

/**
 * Cleaning entries; each image path begins with a slash and has no scheme or host.
 */
val cleaningServicesData = listOf(
    ServicesItem(image = R.drawable.unsplash, service_id = 50, service_name = "Sofa cleaning", service_uname = "sofa-cleaning", service_image_url = "/web/assets/images/2x-600x400/webp/sofa-cleaning.webp"),
    ServicesItem(image = R.drawable.unsplash, service_id = 47, service_name = "Bathroom cleaning", service_uname = "bathroom-cleaning", service_image_url = "/web/assets/images/2x-600x400/webp/bathroom-cleaning.webp"),
    ServicesItem(image = R.drawable.unsplash, service_id = 46, service_name = "House cleaning", service_uname = "house-cleaning", service_image_url = "/web/assets/images/2x-600x400/webp/house-cleaning.webp"),
    ServicesItem(image = R.drawable.unsplash, service_id = 148, service_name = "Water tank cleaning", service_uname = "water-tank-cleaning", service_image_url = "/web/assets/images/2x-600x400/webp/watertank1.webp")
)

/**
 * Appliance entries; service_uname does not follow from service_name, for example AC service maps
 * to ac-repair-services and Carpenter to carpenters, so any lookup by uname must use these exact
 * strings.
 */
val applianceServicesListData = listOf(
    ServicesItem(image = R.drawable.unsplash, service_id = 40, service_name = "AC service", service_uname = "ac-repair-services", service_image_url = "/web/assets/images/2x-600x400/webp/ac-repair-2.webp"),
    ServicesItem(image = R.drawable.unsplash, service_id = 195, service_name = "Chimney repair", service_uname = "chimney-services", service_image_url = "/web/assets/images/2x-600x400/webp/chimney1.webp"),
    ServicesItem(image = R.drawable.unsplash, service_id = 218, service_name = "Mosquito control", service_uname = "mosquito-control-treatment", service_image_url = "/web/assets/images/2x-600x400/webp/mosquito-net.webp"),
    ServicesItem(image = R.drawable.unsplash, service_id = 248, service_name = "Carpenter", service_uname = "carpenters", service_image_url = "/web/assets/images/2x-600x400/webp/carpenter.webp")
)

/**
 * Home improvement entries take their first two images from the x-300x200 folder and the last two
 * from 2x-600x400. House cleaning (id 46) repeats the cleaning list's entry as a separate but
 * data-class-equal object, so joining the lists gives it twice unless duplicates are removed by id
 * or equality.
 */
val homeImprovementServicesListData = listOf(
    ServicesItem(image = R.drawable.unsplash, service_id = 28, service_name = "House painting", service_uname = "house-painting", service_image_url = "/web/assets/images/x-300x200/webp/house-painting-2.webp"),
    ServicesItem(image = R.drawable.unsplash, service_id = 6, service_name = "House interior", service_uname = "interior-designers", service_image_url = "/web/assets/images/x-300x200/webp/home-interior-1.webp"),
    ServicesItem(image = R.drawable.unsplash, service_id = 276, service_name = "Home renovation", service_uname = "home-renovation", service_image_url = "/web/assets/images/2x-600x400/webp/home-renovation-1.webp"),
    ServicesItem(image = R.drawable.unsplash, service_id = 46, service_name = "House cleaning", service_uname = "house-cleaning", service_image_url = "/web/assets/images/2x-600x400/webp/house-cleaning.webp")
)

/**
 * Pest control ids run 220, 222, 221, 310, so iteration follows list order, not id order.
 */
val pestControlServicesData = listOf(
    ServicesItem(image = R.drawable.unsplash, service_id = 220, service_name = "Bed bugs treatment", service_uname = "bed-bug-control-treatment", service_image_url = "/web/assets/images/2x-600x400/webp/bedbug.webp"),
    ServicesItem(image = R.drawable.unsplash, service_id = 222, service_name = "Cockroach control", service_uname = "cockroach-control-treatment", service_image_url = "/web/assets/images/2x-600x400/webp/cockroach.webp"),
    ServicesItem(image = R.drawable.unsplash, service_id = 221, service_name = "Termite control", service_uname = "termite-control-treatment", service_image_url = "/web/assets/images/2x-600x400/webp/termite.webp"),
    ServicesItem(image = R.drawable.unsplash, service_id = 310, service_name = "General pest control", service_uname = "general-pest-control", service_image_url = "/web/assets/images/2x-600x400/webp/pest-control-1.webp")
)

/**
 * Event entries point at jpg files under /imagecache/media/ rather than the webp asset folders
 * used by the other four lists.
 */
val eventManagementServicesData = listOf(
    ServicesItem(image = R.drawable.unsplash, service_id = 373, service_name = "Wedding planners", service_uname = "wedding-planners", service_image_url = "/imagecache/media/134329/wedding-decor-min.jpg"),
    ServicesItem(image = R.drawable.unsplash, service_id = 382, service_name = "Party planners", service_uname = "party-planners", service_image_url = "/imagecache/media/134315/party-planners-min.jpg"),
    ServicesItem(image = R.drawable.unsplash, service_id = 365, service_name = "Wedding photography", service_uname = "wedding-photography", service_image_url = "/imagecache/media/118265/Wedding.jpg"),
    ServicesItem(image = R.drawable.unsplash, service_id = 381, service_name = "Stage decoration", service_uname = "stage-decoration", service_image_url = "/imagecache/media/134316/stage-decor-min.jpg")
)
