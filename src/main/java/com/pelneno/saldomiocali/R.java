package com.pelneno.saldomiocali;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static final int add_dialog_add_btn = 2131755035;
        public static final int add_dialog_btn_cancel = 2131755036;
        public static final int add_dialog_hint_number = 2131755037;
        public static final int add_dialog_name = 2131755038;
        public static final int add_dialog_name_hint = 2131755039;
        public static final int add_dialog_title = 2131755040;
        public static final int add_dialog_toast_card_ok = 2131755041;
        public static final int add_dialog_toast_check = 2131755042;
        public static final int add_dialog_toast_empty_name = 2131755043;
        public static final int app_name = 2131755045;
        public static final int default_web_client_id = 2131755076;
        public static final int gcm_defaultSenderId = 2131755086;
        public static final int google_api_key = 2131755087;
        public static final int google_app_id = 2131755088;
        public static final int google_crash_reporting_api_key = 2131755089;
        public static final int google_storage_bucket = 2131755090;
        public static final int main_add_btn = 2131755105;
        public static final int main_add_max_1 = 2131755106;
        public static final int main_add_max_2 = 2131755107;
        public static final int main_alert = 2131755108;
        public static final int main_alert_max = 2131755109;
        public static final int main_alertdialog_btn_cancel = 2131755110;
        public static final int main_alertdialog_btn_ok = 2131755111;
        public static final int main_alertdialog_confirm = 2131755112;
        public static final int main_alertdialog_message = 2131755113;
        public static final int main_btn_update = 2131755114;
        public static final int main_privacy_policy = 2131755115;
        public static final int main_review = 2131755116;
        public static final int main_toast_error_msg = 2131755117;
        public static final int main_welcome = 2131755118;
        public static final int project_id = 2131755207;
        public static final int update_dialog_btn_eliminar = 2131755217;
        public static final int update_dialog_btn_update = 2131755218;
        public static final int update_dialog_card_label = 2131755219;
        public static final int update_dialog_toast_updated = 2131755220;
        public static final int update_dialog_update = 2131755221;
    }

    public static final class style {
        private style() {}

        public static final int Theme_SaldoMioCali = 2131821130;
    }

    public static final class drawable {
        private drawable() {}

        public static final int card_background = 2131165310;
        public static final int ic_launcher_background = 2131165339;
        public static final int ic_launcher_foreground = 2131165340;
        public static final int left_card_background = 2131165348;
        public static final int mio_logo = 2131165367;
        public static final int shape_util = 2131165418;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;
        public static final int network_security_config = 2131951619;
    }

    public static final class color {
        private color() {}

        public static final int black = 2131034145;
        public static final int ic_launcher_background = 2131034221;
        public static final int mio_blu = 2131034653;
        public static final int mio_green = 2131034654;
        public static final int mio_red = 2131034655;
        public static final int purple_200 = 2131034721;
        public static final int purple_500 = 2131034722;
        public static final int purple_700 = 2131034723;
        public static final int teal_200 = 2131034736;
        public static final int teal_700 = 2131034737;
        public static final int white = 2131034740;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_foreground = 2131558401;
        public static final int ic_launcher_round = 2131558402;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_main = 2131427356;
        public static final int add_dialog = 2131427357;
        public static final int list_items = 2131427376;
        public static final int update_dialog = 2131427435;
    }

    public static final class id {
        private id() {}

        public static final int adView = 2131230790;
        public static final int btn_add_dialog_add = 2131230826;
        public static final int btn_add_dialog_cancel = 2131230827;
        public static final int btn_main_add = 2131230828;
        public static final int btn_main_updatebalance = 2131230829;
        public static final int btn_update_dialog_cancel = 2131230830;
        public static final int btn_update_dialog_delete = 2131230831;
        public static final int btn_update_dialog_update = 2131230832;
        public static final int et_add_dialog_name = 2131230913;
        public static final int et_add_dialog_number1 = 2131230914;
        public static final int et_add_dialog_number2 = 2131230915;
        public static final int et_add_dialog_number3 = 2131230916;
        public static final int et_add_dialog_number4 = 2131230917;
        public static final int et_update_dialog_name = 2131230918;
        public static final int et_update_dialog_number1 = 2131230919;
        public static final int et_update_dialog_number2 = 2131230920;
        public static final int et_update_dialog_number3 = 2131230921;
        public static final int et_update_dialog_number4 = 2131230922;
        public static final int imageView = 2131230965;
        public static final int lv_main_items = 2131230987;
        public static final int main_tv_privacy = 2131230988;
        public static final int main_tv_review = 2131230989;
        public static final int pgb_main = 2131231082;
        public static final int textView = 2131231181;
        public static final int textView10 = 2131231182;
        public static final int textView11 = 2131231183;
        public static final int textView12 = 2131231184;
        public static final int textView2 = 2131231185;
        public static final int textView22 = 2131231186;
        public static final int textView3 = 2131231187;
        public static final int textView33 = 2131231188;
        public static final int textView4 = 2131231189;
        public static final int textView44 = 2131231190;
        public static final int textView5 = 2131231191;
        public static final int textView6 = 2131231192;
        public static final int textView7 = 2131231193;
        public static final int textView8 = 2131231194;
        public static final int textView9 = 2131231195;
        public static final int tv_item_amount = 2131231221;
        public static final int tv_item_name = 2131231222;
        public static final int tv_item_number = 2131231223;
        public static final int tv_item_updated = 2131231224;
    }
}
