package com.valsalia.app.incometax.free;

public final class R {
    public static final class anim {
        public static final int cycle_7=0x7f040000;
        public static final int shake=0x7f040001;
    }
    public static final class attr {
        public static final int GH_APPKEY=0x7f010000;
    }
    public static final class color {
        public static final int valsalia_Black=0x7f050002;
        public static final int valsalia_Blue=0x7f050000;
        public static final int valsalia_Green=0x7f050001;
        public static final int valsalia_Red=0x7f050003;
    }
    public static final class drawable {
        public static final int bg_valsalia_black=0x7f020005;
        public static final int bg_valsalia_blue=0x7f020008;
        public static final int bg_valsalia_green=0x7f020007;
        public static final int bg_valsalia_green1=0x7f020009;
        public static final int bg_valsalia_red=0x7f020006;
        public static final int bg_valsalia_white=0x7f020004;
        public static final int icon=0x7f020000;
        public static final int tab_1=0x7f020001;
        public static final int tab_2=0x7f020002;
        public static final int tab_3=0x7f020003;
    }
    public static final class id {
        public static final int ads=0x7f070000;
        public static final int btn_Calculate=0x7f070007;
        public static final int btn_Help=0x7f070008;
        public static final int edt_Salary=0x7f070006;
        public static final int edt_lastyear_salary=0x7f07000c;
        public static final int edt_p_hour=0x7f07000a;
        public static final int help_1=0x7f070001;
        public static final int help_2=0x7f070002;
        public static final int help_3=0x7f070003;
        public static final int tab_1=0x7f070004;
        public static final int tab_2=0x7f07000e;
        public static final int tab_2_btn_Calculate=0x7f070011;
        public static final int tab_2_btn_Help=0x7f070012;
        public static final int tab_2_edt_Salary=0x7f070014;
        public static final int tab_2_edt_award=0x7f070010;
        public static final int tab_2_tableL_result=0x7f070015;
        public static final int tab_2_txv_Salary=0x7f070013;
        public static final int tab_2_txv_award=0x7f07000f;
        public static final int tab_3=0x7f070016;
        public static final int tab_3_btn_Calculate=0x7f070019;
        public static final int tab_3_btn_Help=0x7f07001a;
        public static final int tab_3_edt_incidental=0x7f070018;
        public static final int tab_3_tableL_result=0x7f07001b;
        public static final int tab_3_txv_incidental=0x7f070017;
        public static final int tableL_result=0x7f07000d;
        public static final int txv_Salary=0x7f070005;
        public static final int txv_last_year=0x7f07000b;
        public static final int txv_p_hour=0x7f070009;
    }
    public static final class layout {
        public static final int ads=0x7f030000;
        public static final int help=0x7f030001;
        public static final int main=0x7f030002;
    }
    public static final class string {
        public static final int Salary=0x7f060000;
        public static final int app_name=0x7f060001;
        public static final int rst_col_freetax=0x7f060013;
        public static final int rst_col_mysalary=0x7f060014;
        public static final int rst_col_taxsalary=0x7f060011;
        public static final int rst_col_type=0x7f060010;
        public static final int rst_col_type_new=0x7f060015;
        public static final int rst_col_type_new2=0x7f060016;
        public static final int rst_col_type_new3=0x7f060017;
        public static final int rst_col_type_old=0x7f060018;
        public static final int rst_col_type_other=0x7f060019;
        public static final int rst_col_yourtax=0x7f060012;
        public static final int str_Calculate=0x7f060004;
        public static final int str_award=0x7f060021;
        public static final int str_btn_cancle=0x7f060008;
        public static final int str_btn_default=0x7f060007;
        public static final int str_btn_dialog=0x7f060009;
        public static final int str_btn_help=0x7f060005;
        public static final int str_btn_ok=0x7f060006;
        public static final int str_check_avg=0x7f06000b;
        public static final int str_check_percent=0x7f06000c;
        public static final int str_check_salary=0x7f06000a;
        public static final int str_content_1=0x7f060027;
        public static final int str_content_2=0x7f060028;
        public static final int str_content_3=0x7f060029;
        public static final int str_default_p_hour=0x7f06000f;
        public static final int str_default_salary=0x7f06000e;
        public static final int str_email=0x7f06002a;
        public static final int str_help=0x7f060026;
        public static final int str_incidental=0x7f060023;
        public static final int str_last_m_salary=0x7f060025;
        public static final int str_lastyear_salary=0x7f060002;
        public static final int str_new_fax_table=0x7f06002b;
        public static final int str_old_fax_table=0x7f06002c;
        public static final int str_p_hour=0x7f060003;
        public static final int str_tab_1=0x7f06001e;
        public static final int str_tab_2=0x7f06001f;
        public static final int str_tab_3=0x7f060020;
        public static final int str_tax_bracket=0x7f06001b;
        public static final int str_tax_level=0x7f06001a;
        public static final int str_tax_quick_deduction=0x7f06001d;
        public static final int str_tax_rate=0x7f06001c;
        public static final int str_your_award=0x7f060022;
        public static final int str_your_incidental=0x7f060024;
        public static final int str_your_salary=0x7f06000d;
    }
    public static final class styleable {
        public static final int[] GuoheAdLayout={
            0x7f010000
        };
        /** Offset of the GH_APPKEY attribute in the GuoheAdLayout array. */
        public static final int GuoheAdLayout_GH_APPKEY=0;
    }
}
