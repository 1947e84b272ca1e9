/*
 * Holds two shared empty display models, an image with an empty byte payload and a text blob with
 * no entries, built once when the class is first loaded and read through plain static accessors.
 */
package com.microsoft.clarity.a;

import com.microsoft.clarity.models.PageMetadata;
import com.microsoft.clarity.models.SessionMetadata;
import com.microsoft.clarity.models.display.blobs.TextBlob;
import com.microsoft.clarity.models.display.images.Image;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class PlaceholderModels {
    @NotNull
    public static final Image EmptyImage;

    @NotNull
    public static final TextBlob EmptyTextBlob;

    public static final class PlaceholderAccessor {
        @NotNull
        public static Image getEmptyImage() {
            return EmptyImage;
        }

        @NotNull
        public static TextBlob getEmptyTextBlob() {
            return EmptyTextBlob;
        }
    }

    static {
        // The page metadata built here is not kept.
        new PageMetadata(new SessionMetadata("DUMMY", "DUMMY", "DUMMY", "DUMMY", 0L, 1, false, "https://www.clarity.ms/eus2/"), 0);
        // The image's second argument comes from a call on an empty byte array; its other three
        // arguments stay null.
        EmptyImage = new Image(null, com.microsoft.clarity.i.b.a(new byte[0]), null, null);
        EmptyTextBlob = new TextBlob(null, CollectionsKt.emptyList());
    }
}
