package com.obvefen;

public final class R {

    public static final class attr {
        public static final int adSize=0x7f010000;
        /** <p>Must be string value, such as "300x50, 320x50"
<p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".</p> */
        public static final int adSizes=0x7f010001;
        /** <p>Must be string value, such as "myAdUnitId"
<p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".</p> */
        public static final int adUnitId=0x7f010002;
        /**Type of the map.<p>Must be one of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
<tr><td><code>none</code></td><td>0</td><td></td></tr>
<tr><td><code>normal</code></td><td>1</td><td></td></tr>
<tr><td><code>satellite</code></td><td>2</td><td></td></tr>
<tr><td><code>terrain</code></td><td>3</td><td></td></tr>
<tr><td><code>hybrid</code></td><td>4</td><td></td></tr>
</table>
 */
        public static final int mapType=0x7f010003;
        /**
         * Bearing for the initial map view.<p>Must be a floating point value, such as "<code>1.2</code>".</p>
         */
        public static final int cameraBearing=0x7f010004;
        /**
         * Latitude for the target of the camera.<p>Must be a floating point value, such as "<code>1.2</code>".</p>
         */
        public static final int cameraTargetLat=0x7f010005;
        /**
         * Longitude for the target of the camera.<p>Must be a floating point value, such as "<code>1.2</code>".</p>
         */
        public static final int cameraTargetLng=0x7f010006;
        /**
         * Tilt angle of the camera of the initial map view.<p>Must be a floating point value, such as "<code>1.2</code>".</p>
         */
        public static final int cameraTilt=0x7f010007;
        /**
         * Zoom level for the initial map view.<p>Must be a floating point value, such as "<code>1.2</code>".</p>
         */
        public static final int cameraZoom=0x7f010008;
        /**
         * Whether the compass should be enabled.<p>This may be a boolean value, such as "<code>true</code>" or
         * "<code>false</code>".</p>
         */
        public static final int uiCompass=0x7f010009;
        /**
         * Whether rotate gestures should be enabled.<p>This may be a boolean value, such as "<code>true</code>" or
         * "<code>false</code>".</p>
         */
        public static final int uiRotateGestures=0x7f01000a;
        /**
         * Whether scroll gestures should be enabled.<p>This may be a boolean value, such as "<code>true</code>" or
         * "<code>false</code>".</p>
         */
        public static final int uiScrollGestures=0x7f01000b;
        /**
         * Whether tilt gestures should be enabled.<p>This may be a boolean value, such as "<code>true</code>" or
         * "<code>false</code>".</p>
         */
        public static final int uiTiltGestures=0x7f01000c;
        /**
         * Whether zoom controls should be enabled.<p>This may be a boolean value, such as "<code>true</code>" or
         * "<code>false</code>".</p>
         */
        public static final int uiZoomControls=0x7f01000d;
        /**
         * Whether zoom gestures should be enabled.<p>This may be a boolean value, such as "<code>true</code>" or
         * "<code>false</code>".</p>
         */
        public static final int uiZoomGestures=0x7f01000e;
        /**
         * Whether the view's lifecycle is that of a map fragment's view. This is true if the map has
         * been added to the view hierarchy via XML or transactions on the map's parent fragment.<p>This may be a boolean value, such as "<code>true</code>" or
         * "<code>false</code>".</p>
         */
        public static final int useViewLifecycle=0x7f01000f;
        /**
         * Whether the GLSurfaceView should be drawn on top of its window<p>This may be a boolean value, such as "<code>true</code>" or
         * "<code>false</code>".</p>
         */
        public static final int zOrderOnTop=0x7f010010;
        /** Specifies the progress this component represents.
         */
        public static final int progress=0x7f010011;
        /** Specifies the maximum value of the progress this component represents.
         */
        public static final int max=0x7f010012;
        /** Specifies the progress drawable. Specify this attribute only if needs
         *  a custom design for its progress.
         */
        public static final int progressDrawable=0x7f010013;
        /** The drawable to use as the track behind the rotating wheel.
         */
        public static final int track=0x7f010014;
    }
    public static final class color {
        public static final int color_white=0x7f07000a;
        /** action bar sign-in colors */
        public static final int common_action_bar_splitter=0x7f070009;
        /**  The color for the button text for DARK background */
        public static final int common_signin_btn_dark_text_default=0x7f070000;
        public static final int common_signin_btn_dark_text_disabled=0x7f070002;
        public static final int common_signin_btn_dark_text_focused=0x7f070003;
        public static final int common_signin_btn_dark_text_pressed=0x7f070001;
        /** The color for the button background */
        public static final int common_signin_btn_default_background=0x7f070008;
        /**  The color for the button text for LIGHT background */
        public static final int common_signin_btn_light_text_default=0x7f070004;
        public static final int common_signin_btn_light_text_disabled=0x7f070006;
        public static final int common_signin_btn_light_text_focused=0x7f070007;
        public static final int common_signin_btn_light_text_pressed=0x7f070005;
        public static final int common_signin_btn_text_dark=0x7f07000b;
        public static final int common_signin_btn_text_light=0x7f07000c;
    }
    public static final class drawable {
        public static final int button_cancel_small=0x7f020000;
        /** No
         */
        public static final int button_no=0x7f020001;
        /** OK
         */
        public static final int button_ok=0x7f020002;
        /** Yes
         */
        public static final int button_yes=0x7f020003;
        public static final int common_signin_btn_icon_dark=0x7f020004;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020005;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020006;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020007;
        public static final int common_signin_btn_icon_disabled_light=0x7f020008;
        public static final int common_signin_btn_icon_focus_dark=0x7f020009;
        public static final int common_signin_btn_icon_focus_light=0x7f02000a;
        public static final int common_signin_btn_icon_light=0x7f02000b;
        public static final int common_signin_btn_icon_normal_dark=0x7f02000c;
        public static final int common_signin_btn_icon_normal_light=0x7f02000d;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02000e;
        public static final int common_signin_btn_icon_pressed_light=0x7f02000f;
        public static final int common_signin_btn_text_dark=0x7f020010;
        public static final int common_signin_btn_text_disabled_dark=0x7f020011;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020012;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020013;
        public static final int common_signin_btn_text_disabled_light=0x7f020014;
        public static final int common_signin_btn_text_focus_dark=0x7f020015;
        public static final int common_signin_btn_text_focus_light=0x7f020016;
        public static final int common_signin_btn_text_light=0x7f020017;
        public static final int common_signin_btn_text_normal_dark=0x7f020018;
        public static final int common_signin_btn_text_normal_light=0x7f020019;
        public static final int common_signin_btn_text_pressed_dark=0x7f02001a;
        public static final int common_signin_btn_text_pressed_light=0x7f02001b;
        public static final int download_resource_screen=0x7f02001c;
        public static final int facebook_icon=0x7f02001d;
        public static final int ic_plusone_medium_off_client=0x7f02001e;
        public static final int ic_plusone_small_off_client=0x7f02001f;
        /** The snippets for Google Plus+1 in different sizes.
         */
        public static final int ic_plusone_standard_off_client=0x7f020020;
        public static final int ic_plusone_tall_off_client=0x7f020021;
        public static final int icon=0x7f020022;
        public static final int notify_panel_notification_icon_bg=0x7f020023;
        public static final int progress_bar_fill_bg=0x7f020024;
        /**  Progress drawable XML defs for Downloader UI 
         */
        public static final int red_progress_bar_fill=0x7f020025;
        public static final int red_progress_clip=0x7f020026;
    }
    public static final class id {
        public static final int ad_banner=0x7f08000a;
        public static final int advertisement_progress_view=0x7f080013;
        public static final int advertisement_view=0x7f080012;
        public static final int appIcon=0x7f080029;
        public static final int banner_area_layout=0x7f080008;
        public static final int btn_download_cancel=0x7f080010;
        public static final int btn_no_cancel_frame=0x7f08001a;
        /**  launch buttons 
         */
        public static final int btn_no_launch_frame=0x7f080017;
        /**  info layout 
         */
        public static final int btn_ok_info_frame=0x7f08001d;
        public static final int btn_yes_cancel_frame=0x7f080019;
        public static final int btn_yes_launch_frame=0x7f080016;
        public static final int buyButton=0x7f080021;
        /**  frame with cancel question 
         */
        public static final int cancel_download_frame=0x7f080018;
        public static final int closeButton=0x7f080022;
        public static final int description=0x7f08002e;
        public static final int descriptionText=0x7f080024;
        public static final int download_frame=0x7f08000e;
        public static final int download_speed=0x7f080011;
        public static final int game_gl_surfaceview=0x7f080006;
        public static final int header_text=0x7f08000d;
        /** A satellite imagery with streets and points of interest added on top.
         */
        public static final int hybrid=0x7f080004;
        public static final int info_download_frame=0x7f08001b;
        public static final int info_download_text=0x7f08001c;
        public static final int info_launch_download_text=0x7f080015;
        /**  frame with yes/no buttons 
         */
        public static final int launch_download_frame=0x7f080014;
        public static final int main_frame=0x7f08000c;
        public static final int none=0x7f080000;
        /** A basic street map. Default map type.
         */
        public static final int normal=0x7f080001;
        public static final int notificationLayout=0x7f080028;
        public static final int percent_left=0x7f080027;
        public static final int priceLabel=0x7f08001f;
        public static final int priceText=0x7f080020;
        /** progress bar with percents
         *  launch download progress bar
         */
        public static final int progress_bar=0x7f08000f;
        public static final int progress_bar_frame=0x7f08002d;
        public static final int progress_drawable_image_view=0x7f080026;
        public static final int progress_text=0x7f08002a;
        public static final int progress_webview=0x7f080009;
        /** Satellite imagery. Roads are not drawn.
         */
        public static final int satellite=0x7f080002;
        public static final int terrain=0x7f080003;
        public static final int textField=0x7f080005;
        public static final int textView1=0x7f08001e;
        public static final int textView4=0x7f080023;
        public static final int time_remaining=0x7f08002c;
        public static final int title=0x7f08002b;
        public static final int track_image_view=0x7f080025;
        public static final int twit_message=0x7f08002f;
        public static final int video_view=0x7f08000b;
        public static final int web_view=0x7f080007;
    }
    public static final class integer {
        /**  Dimensions values for images 
         */
        public static final int DIMENSIONS_LANDSCAPE_HEIGHT=0x7f090002;
        public static final int DIMENSIONS_LANDSCAPE_WIDTH=0x7f090001;
        public static final int DIMENSIONS_PORTRAIT_HEIGHT=0x7f090004;
        public static final int DIMENSIONS_PORTRAIT_WIDTH=0x7f090003;
        public static final int google_play_services_version=0x7f090000;
    }
    public static final class layout {
        public static final int game_layout=0x7f030000;
        public static final int intro_layout=0x7f030001;
        public static final int main_layout=0x7f030002;
        public static final int purchase_item_dlg=0x7f030003;
        public static final int round_progress=0x7f030004;
        public static final int status_bar_ongoing_event_progress_bar=0x7f030005;
        public static final int twitter_post_form=0x7f030006;
    }
    public static final class raw {
        /** Large icon for notification
         */
        public static final int large_icon=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f050031;
        public static final int auth_client_needs_enabling_title=0x7f05002c;
        public static final int auth_client_needs_installation_title=0x7f05002d;
        public static final int auth_client_needs_update_title=0x7f05002e;
        public static final int auth_client_play_services_err_notification_msg=0x7f05002f;
        public static final int auth_client_requested_by_msg=0x7f050030;
        public static final int auth_client_using_bad_version_title=0x7f05002b;
        public static final int billing_not_supported_message=0x7f050051;
        public static final int billing_not_supported_title=0x7f050050;
        public static final int billing_restoring_transactions=0x7f050052;
        public static final int build_data=0x7f050032;
        public static final int build_revision=0x7f050033;
        /**  Android Market Purchase Item 
         */
        public static final int button_buy=0x7f050056;
        public static final int button_cancel=0x7f050046;
        public static final int button_close=0x7f050057;
        public static final int button_exit=0x7f050047;
        /**  Dialog OK/Cancel buttons 
         */
        public static final int button_no=0x7f050044;
        public static final int button_ok=0x7f050045;
        public static final int button_yes=0x7f050043;
        public static final int cancel_download_text=0x7f05004d;
        public static final int common_google_play_services_enable_button=0x7f05001d;
        public static final int common_google_play_services_enable_text=0x7f05001c;
        public static final int common_google_play_services_enable_title=0x7f05001b;
        public static final int common_google_play_services_install_button=0x7f05001a;
        public static final int common_google_play_services_install_text_phone=0x7f050018;
        public static final int common_google_play_services_install_text_tablet=0x7f050019;
        public static final int common_google_play_services_install_title=0x7f050017;
        public static final int common_google_play_services_invalid_account_text=0x7f050023;
        public static final int common_google_play_services_invalid_account_title=0x7f050022;
        public static final int common_google_play_services_network_error_text=0x7f050021;
        /**  Title of dialog box for network error on Google Play 
         */
        public static final int common_google_play_services_network_error_title=0x7f050020;
        /**  Error connecting to Google Play Services
         */
        public static final int common_google_play_services_unknown_issue=0x7f050024;
        public static final int common_google_play_services_unsupported_date_text=0x7f050027;
        public static final int common_google_play_services_unsupported_text=0x7f050026;
        /**  Title of dialog box for wrong service
         *  version 
         */
        public static final int common_google_play_services_unsupported_title=0x7f050025;
        public static final int common_google_play_services_update_button=0x7f050028;
        public static final int common_google_play_services_update_text=0x7f05001f;
        public static final int common_google_play_services_update_title=0x7f05001e;
        /** The button text for Android SignIn.
         */
        public static final int common_signin_button_text=0x7f050029;
        public static final int common_signin_button_text_long=0x7f05002a;
        public static final int continue_stop_download_body=0x7f05003a;
        public static final int continue_stop_download_title=0x7f050039;
        public static final int download_header=0x7f050048;
        public static final int download_text=0x7f05004c;
        public static final int error_200=0x7f05005a;
        public static final int error_9000=0x7f05005c;
        public static final int error_9200=0x7f05005d;
        public static final int error_9201=0x7f050058;
        public static final int error_9203=0x7f05005b;
        public static final int error_9207=0x7f050059;
        /** Dialog : license checker has failed.
         */
        public static final int error_license_checker_body=0x7f050042;
        public static final int error_license_checker_title=0x7f050041;
        /**  Dialog : this message occurs when an SD card is not accessible 
         */
        public static final int error_sdcard_body=0x7f05003e;
        public static final int error_sdcard_title=0x7f05003d;
        public static final int fasebook_attachment_caption=0x7f050036;
        public static final int info_error_download_resource=0x7f05004b;
        public static final int info_redownload=0x7f05004a;
        public static final int info_sdcard_space=0x7f050049;
        public static final int info_stop_download=0x7f05004e;
        public static final int kilobytes_per_second=0x7f050014;
        public static final int label_description=0x7f050054;
        public static final int label_details=0x7f050053;
        public static final int label_price=0x7f050055;
        public static final int launch_download_text=0x7f05004f;
        public static final int no_connection=0x7f050038;
        public static final int notification_download_complete=0x7f050000;
        public static final int notification_download_failed=0x7f050001;
        public static final int state_completed=0x7f050007;
        public static final int state_connecting=0x7f050005;
        public static final int state_downloading=0x7f050006;
        public static final int state_failed=0x7f050013;
        public static final int state_failed_cancelled=0x7f050012;
        public static final int state_failed_fetching_url=0x7f050010;
        public static final int state_failed_sdcard_full=0x7f050011;
        public static final int state_failed_unlicensed=0x7f05000f;
        public static final int state_fetching_url=0x7f050004;
        public static final int state_idle=0x7f050003;
        public static final int state_paused_by_request=0x7f05000a;
        public static final int state_paused_network_setup_failure=0x7f050009;
        public static final int state_paused_network_unavailable=0x7f050008;
        public static final int state_paused_roaming=0x7f05000d;
        public static final int state_paused_sdcard_unavailable=0x7f05000e;
        public static final int state_paused_wifi_disabled=0x7f05000c;
        public static final int state_paused_wifi_unavailable=0x7f05000b;
        public static final int state_unknown=0x7f050002;
        public static final int stop_download_body=0x7f05003c;
        public static final int stop_download_title=0x7f05003b;
        public static final int time_remaining=0x7f050015;
        public static final int time_remaining_notification=0x7f050016;
        /**  Twitter Test Post Form 
         */
        public static final int twitter_post_form_title=0x7f050035;
        public static final int twitter_post_title=0x7f050034;
        public static final int unlicensed_dialog_body=0x7f050040;
        public static final int unlicensed_dialog_title=0x7f05003f;
        public static final int warning=0x7f050037;
    }
    public static final class style {
        /** Dialog box buttons and/or other elements
         */
        public static final int ButtonBackground=0x7f060003;
        public static final int NotificationText=0x7f060000;
        public static final int NotificationTextSecondary=0x7f060004;
        public static final int NotificationTextShadow=0x7f060001;
        /**  Text in the notification bar/panel, with shadow 
         */
        public static final int NotificationTitle=0x7f060002;
    }
    /** Attributes that can be used with a Ads.
     *              <p>Includes the following attributes:</p>
     *              <table>
     *              <colgroup align="left" />
     *              <colgroup align="left" />
     *              <tr><th>Attribute</th><th>Description</th></tr>
     *              <tr><td><code>{@link #AdsAttrs_adSize com.obvefen:adSize}</code></td><td></td></tr>
     *   <tr><td><code>{@link #AdsAttrs_adSizes com.obvefen:adSizes}</code></td><td> <p>Must be string value, such as "300x50, 320x50"
     * <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
     * or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".</p></td></tr>
     *   <tr><td><code>{@link #AdsAttrs_adUnitId com.obvefen:adUnitId}</code></td><td> <p>Must be string value, such as "myAdUnitId"
     * <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
     * or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".</p></td></tr>
     *   </table>
     *   @see #AdsAttrs_adSize
     * @see #AdsAttrs_adSizes
     * @see #AdsAttrs_adUnitId
     */
    public static final class styleable {
        public static final int[] AdsAttrs={
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
          <p>This symbol is the offset where the {@link com.obvefen.R.attr#adSize}
          attribute's value can be found in the {@link #AdsAttrs} array.
          <p>


          <p>May be a reference to another resource, in the form
          "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>" or a theme attribute
          in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
          <p> This is a private symbol.
          @attr ref com.obvefen.R.attr#adSize
        */
        public static final int AdsAttrs_adSize=0;
        /**
          <p>This symbol is the offset where the {@link com.obvefen.R.attr#adSizes}
          attribute's value can be found in the {@link #AdsAttrs} array.
          <p>
          <p>May be a reference to another resource, in the form
          "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>" or a theme attribute
          in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
          <p>
          May also be a string value,
          May also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.<p> This is a private symbol.
          @attr ref com.obvefen.R.attr#adSizes
        */
        public static final int AdsAttrs_adSizes=1;
        /**
          <p>This symbol is the offset where the {@link com.obvefen.R.attr#adUnitId}
          attribute's value can be found in the {@link #AdsAttrs} array.
          <p>
          <p>May be a reference to another resource, in the form
          "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>" or a theme attribute
          in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
          <p>
          May also be a string value,
          May also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.<p> This is a private symbol.
          @attr ref com.obvefen.R.attr#adUnitId
        */
        public static final int AdsAttrs_adUnitId=2;
        public static final int[] MapAttrs={
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010
        };
        /**
          <p>This symbol is the offset where the {@link com.obvefen.R.attr#mapType}
          attribute's value can be found in the {@link #MapAttrs} array.
          <p>
          <p>May be one of the following constant values.</p>
          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
          <tr><td><code>none</code></td><td>0</td><td></td></tr>
          <tr><td><code>normal</code></td><td>1</td><td></td></tr>
          <tr><td><code>satellite</code></td><td>2</td><td></td></tr>
          <tr><td><code>terrain</code></td><td>3</td><td></td></tr>
          <tr><td><code>hybrid</code></td><td>4</td><td></td></tr>
          </table><p> This is a private symbol.
          @attr name com.obvefen:mapType

        */
        public static final int MapAttrs_mapType=0;
        /**
          <p>This symbol is the offset where the {@link com.obvefen.R.attr#cameraBearing}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a floating point value, such as "<code>1.2</code>".
          <p> This is a private symbol.
          @attr name com.obvefen:cameraBearing
        */
        public static final int MapAttrs_cameraBearing=1;
        /**
          <p>This symbol is the offset where the {@link com.obvefen.R.attr#cameraTargetLat}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a floating point value, such as "<code>1.2</code>".
          <p> This is a private symbol.
          @attr name com.obvefen:cameraTargetLat
        */
        public static final int MapAttrs_cameraTargetLat=2;
        /**
          <p>This symbol is the offset where the {@link com.obvefen.R.attr#cameraTargetLng}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a floating point value, such as "<code>1.2</code>".
          <p> This is a private symbol.
          @attr name com.obvefen:cameraTargetLng
        */
        public static final int MapAttrs_cameraTargetLng=3;
        /**
          <p>This symbol is the offset where the {@link com.obvefen.R.attr#cameraTilt}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a floating point value, such as "<code>1.2</code>".
          <p> This is a private symbol.
          @attr name com.obvefen:cameraTilt
        */
        public static final int MapAttrs_cameraTilt=4;
        /**
          <p>This symbol is the offset where the {@link com.obvefen.R.attr#cameraZoom}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a floating point value, such as "<code>1.2</code>".
          <p> This is a private symbol.
          @attr name com.obvefen:cameraZoom
        */
        public static final int MapAttrs_cameraZoom=5;
        /**
          <p>This symbol is the offset where the {@link com.obvefen.R.attr#uiCompass}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".
          <p> This is a private symbol.
          @attr name com.obvefen:uiCompass
        */
        public static final int MapAttrs_uiCompass=6;
        /**
          <p>This symbol is the offset where the {@link com.obvefen.R.attr#uiRotateGestures}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".
          <p> This is a private symbol.
          @attr name com.obvefen:uiRotateGestures
        */
        public static final int MapAttrs_uiRotateGestures=7;
        /**
          <p>This symbol is the offset where the {@link com.obvefen.R.attr#uiScrollGestures}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".
          <p> This is a private symbol.
          @attr name com.obvefen:uiScrollGestures
        */
        public static final int MapAttrs_uiScrollGestures=8;
        /**
          <p>This symbol is the offset where the {@link com.obvefen.R.attr#uiTiltGestures}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".
          <p> This is a private symbol.
          @attr name com.obvefen:uiTiltGestures
        */
        public static final int MapAttrs_uiTiltGestures=9;
        /**
          <p>This symbol is the offset where the {@link com.obvefen.R.attr#uiZoomControls}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".
          <p> This is a private symbol.
          @attr name com.obvefen:uiZoomControls
        */
        public static final int MapAttrs_uiZoomControls=10;
        /**
          <p>This symbol is the offset where the {@link com.obvefen.R.attr#uiZoomGestures}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".
          <p> This is a private symbol.
          @attr name com.obvefen:uiZoomGestures
        */
        public static final int MapAttrs_uiZoomGestures=11;
        /**
          <p>This symbol is the offset where the {@link com.obvefen.R.attr#useViewLifecycle}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".
          <p> This is a private symbol.
          @attr name com.obvefen:useViewLifecycle
        */
        public static final int MapAttrs_useViewLifecycle=12;
        /**
          <p>This symbol is the offset where the {@link com.obvefen.R.attr#zOrderOnTop}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a boolean value, such as "<code>true</code>" or
          "<code>false</code>".
          <p> This is a private symbol.
          @attr name com.obvefen:zOrderOnTop
        */
        public static final int MapAttrs_zOrderOnTop=13;
        /** Attributes that can be used with a RoundProgress.
         *  <p>Includes the following attributes:</p>
         *  <table>
         *  <colgroup align="left" />
         *  <colgroup align="left" />
         *  <tr><th>Attribute</th><th>Description</th></tr>
         *  <tr><td><code>{@link #RoundProgress_max com.obvefen:max}</code></td><td>Specifies the maximum value of the progress this component represents.</td></tr>
         *   <tr><td><code>{@link #RoundProgress_progress com.obvefen:progress}</code></td><td>Specifies the progress this component represents.</td></tr>
         *   <tr><td><code>{@link #RoundProgress_progressDrawable com.obvefen:progressDrawable}</code></td><td>Specifies the progress drawable.</td></tr>
         *   <tr><td><code>{@link #RoundProgress_track com.obvefen:track}</code></td><td>The drawable to use as the track behind the rotating wheel.</td></tr>
         *   </table>
         *   @see #RoundProgress_max
         * @see #RoundProgress_progress
         * @see #RoundProgress_progressDrawable
         * @see #RoundProgress_track
         */
        public static final int[] RoundProgress={
            0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014
        };
        /**
          <p>This symbol is the offset where the {@link com.obvefen.R.attr#max}
          attribute's value can be found in the {@link #RoundProgress} array.
          <p>
          <p>Must be an integer value, such as "<code>100</code>".
          <p>This is a private symbol.
          @attr ref com.obvefen.R.attr#max
        */
        public static final int RoundProgress_max=1;
        /**
          <p>This symbol is the offset where the {@link com.obvefen.R.attr#progress}
          attribute's value can be found in the {@link #RoundProgress} array.
          <p>
          <p>Must be an integer value, such as "<code>100</code>".
          <p>This is a private symbol.
          @attr ref com.obvefen.R.attr#progress
        */
        public static final int RoundProgress_progress=0;
        /**
          <p>This symbol is the offset where the {@link com.obvefen.R.attr#progressDrawable}
          attribute's value can be found in the {@link #RoundProgress} array.
          <p>
          <p>May be a reference to another resource, in the form
          "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>" or a theme attribute
          in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
          <p>This is a private symbol.
          @attr ref com.obvefen.R.attr#progressDrawable
        */
        public static final int RoundProgress_progressDrawable=2;
        /**
          <p>This symbol is the offset where the {@link com.obvefen.R.attr#track}
          attribute's value can be found in the {@link #RoundProgress} array.
          <p>
          <p>May be a reference to another resource, in the form
          "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>" or a theme attribute
          in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
          <p>This is a private symbol.
          @attr ref com.obvefen.R.attr#track
        */
        public static final int RoundProgress_track=3;
    }
}
