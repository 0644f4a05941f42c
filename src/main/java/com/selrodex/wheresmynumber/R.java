package com.selrodex.wheresmynumber;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int greencircle=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int mail=0x7f020002;
        public static final int mute=0x7f020003;
        public static final int ofahl=0x7f020004;
        public static final int redcircle=0x7f020005;
        public static final int roundedbutton=0x7f020006;
        public static final int roundedbutton2=0x7f020007;
        public static final int roundedbutton3=0x7f020008;
        public static final int roundedbutton4=0x7f020009;
        public static final int sarnie=0x7f02000a;
        public static final int speech_bubble=0x7f02000b;
        public static final int textporter=0x7f02000c;
        public static final int tporter=0x7f02000d;
        public static final int where=0x7f02000e;
    }
    public static final class id {
        public static final int btnDetectNumber=0x7f070005;
        public static final int btnMailtext=0x7f070012;
        public static final int btnMuteMe=0x7f07001b;
        public static final int btnOfah=0x7f07001e;
        public static final int btnProVersion=0x7f070007;
        public static final int btnSarnieServer=0x7f070015;
        public static final int btnSave=0x7f070004;
        public static final int btnTextPorter=0x7f07000f;
        public static final int btnWheresMyNumber=0x7f070018;
        public static final int buttonDetectToggle=0x7f070006;
        public static final int buttonExit=0x7f070008;
        public static final int etNo=0x7f070003;
        public static final int imageView1=0x7f070011;
        public static final int ivMuteMe=0x7f07001a;
        public static final int ivOFAH=0x7f07001d;
        public static final int ivSarnieServer=0x7f070014;
        public static final int ivServiceStatus=0x7f07000b;
        public static final int ivTp=0x7f07000e;
        public static final int ivWhere=0x7f070017;
        public static final int linearLayout1=0x7f070009;
        public static final int linearLayout2=0x7f070001;
        public static final int scrollView1=0x7f07000c;
        public static final int textView1=0x7f07000d;
        public static final int textViewDetectState=0x7f07000a;
        public static final int tvCompanyArrived=0x7f070000;
        public static final int tvHeader=0x7f070002;
        public static final int tvMailtextInfo=0x7f070013;
        public static final int tvMuteMe=0x7f07001c;
        public static final int tvOFAH=0x7f07001f;
        public static final int tvSarnieSrver=0x7f070016;
        public static final int tvTextP=0x7f070010;
        public static final int tvWheresMyNumber=0x7f070019;
    }
    public static final class layout {
        public static final int chat_head_view=0x7f030000;
        public static final int main=0x7f030001;
        public static final int onexit=0x7f030002;
    }
    public static final class raw {
        public static final int applause=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
