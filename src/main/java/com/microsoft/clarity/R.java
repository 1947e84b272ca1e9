package com.microsoft.clarity;

public final class R {
  private R() {}

  public static final class bool {
    public static int enable_system_alarm_service_default = 0x7f050002;

    public static int enable_system_foreground_service_default = 0x7f050003;

    public static int enable_system_job_service_default = 0x7f050004;

    public static int workmanager_test_configuration = 0x7f050006;

    private bool() {}
  }

  public static final class id {
    public static int clarity_fragment_tag = 0x7f0a0057;

    public static int clarity_tag = 0x7f0a0058;

    private id() {}
  }

  public static final class string {
    public static int androidx_startup = 0x7f10002d;

    private string() {}
  }
}
