package com.bytedance.ad.sdk.ad_mediation_sdk;

public final class R {

    public static final class color {
        public static final int tt_mediation_transparent = 2131034319;

        private color() {
        }
    }

    public static final class id {
        public static final int tt_admob_developer_view_root_tag_key = 2131231370;
        public static final int tt_admob_developer_view_tag_key = 2131231371;
        public static final int tt_gdt_developer_view_logo_tag_key = 2131231450;
        public static final int tt_gdt_developer_view_root_tag_key = 2131231451;
        public static final int tt_gdt_developer_view_tag_key = 2131231452;
        public static final int tt_mtg_ad_choice = 2131231473;

        private id() {
        }
    }

    public static final class string {
        public static final int app_name = 2131623963;
        public static final int format_adapter_name = 2131623973;
        public static final int format_error_msg = 2131623974;
        public static final int format_no_ad_error_msg = 2131623975;
        public static final int format_setting_error_msg = 2131623976;
        public static final int format_show_success_msg = 2131623977;
        public static final int format_success_msg = 2131623978;
        public static final int tt_label_cancel = 2131624128;
        public static final int tt_label_ok = 2131624129;
        public static final int tt_permission_denied = 2131624137;
        public static final int tt_request_permission_descript_external_storage = 2131624139;
        public static final int tt_request_permission_descript_location = 2131624140;
        public static final int tt_request_permission_descript_read_phone_state = 2131624141;

        private string() {
        }
    }

    private R() {
    }
}
