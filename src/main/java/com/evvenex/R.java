package com.evvenex;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int bootsplash_background = 0x7f060022;
    public static int ic_launcher_background = 0x7f060048;
  }

  public static final class drawable {
    private drawable() {}

    public static int bootsplash_logo = 0x7f080050;
    public static int ic_launcher_background = 0x7f08007b;
    public static int ic_launcher_foreground = 0x7f08007c;
    public static int rn_edit_text_material = 0x7f080092;
    public static int src_assets_lockoverlay = 0x7f080094;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 0x7f0a0005;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0d0000;
    public static int ic_launcher_foreground = 0x7f0d0001;
    public static int ic_launcher_round = 0x7f0d0002;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f0e001f;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f0f0007;
    public static int BootTheme = 0x7f0f00a6;
  }
}
