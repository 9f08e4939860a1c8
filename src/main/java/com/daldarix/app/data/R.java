package com.daldarix.app.data;

public final class R {
    private R() {
    }

    public static final class string {

        private string() {
        }

        public static final int app_name = 2131624003;
    }

    public static final class Id {
        public static final int BaseQuickAdapter_databinding_support = 2131296260;
        public static final int BaseQuickAdapter_dragging_support = 2131296261;
        public static final int BaseQuickAdapter_swiping_support = 2131296262;
        public static final int BaseQuickAdapter_viewholder_support = 2131296263;
        public static final int load_more_load_end_view = 2131296495;
        public static final int load_more_load_fail_view = 2131296496;
        public static final int load_more_loading_view = 2131296497;
        public static final int loading_progress = 2131296498;
        public static final int loading_text = 2131296499;
        public static final int tv_prompt = 2131296703;

        private Id() {
        }
    }

    public static final class dimen {
        public static final int def_height = 2131165287;
        public static final int dp_10 = 2131165328;
        public static final int dp_4 = 2131165329;
        public static final int dp_40 = 2131165330;
        public static final int dp_72 = 2131165331;
        public static final int sp_12 = 2131165396;
        public static final int sp_14 = 2131165397;
        public static final int sp_16 = 2131165398;

        private dimen() {
        }
    }
}
