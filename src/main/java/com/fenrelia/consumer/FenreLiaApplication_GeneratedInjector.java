/*
 * Member-injection entry point for the application object, installed in the singleton component,
 * which SingletonC implements.
 */
package com.fenrelia.consumer;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FenreLiaApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface FenreLiaApplication_GeneratedInjector {
  /**
   * Hilt_FenreLiaApplication calls this once, before Application.onCreate runs.
   */
  void injectFenreLiaApplication(FenreLiaApplication fenreLiaApplication);
}
