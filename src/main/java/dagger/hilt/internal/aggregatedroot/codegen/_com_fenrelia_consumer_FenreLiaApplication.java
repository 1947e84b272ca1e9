package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

/**
 * Marks FenreLiaApplication as the Hilt root annotated with HiltAndroidApp. The root and
 * originating names must match that class exactly.
 */
@AggregatedRoot(originatingRoot = "com.fenrelia.consumer.FenreLiaApplication", originatingRootPackage = "com.fenrelia.consumer", originatingRootSimpleNames = "FenreLiaApplication", root = "com.fenrelia.consumer.FenreLiaApplication", rootAnnotation = HiltAndroidApp.class, rootPackage = "com.fenrelia.consumer", rootSimpleNames = "FenreLiaApplication")
public class _com_fenrelia_consumer_FenreLiaApplication {
}
