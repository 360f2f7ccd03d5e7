package it.galsania.guitartools;

public final class R {
    public static final class array {
        public static final int loop_values=0x7f050006;
        public static final int nomiAccordi=0x7f050000;
        public static final int nomiLoop=0x7f050005;
        public static final int nomiTemi=0x7f050001;
        public static final int nomi_accordature=0x7f050004;
        public static final int nomi_corde_accordatura=0x7f050003;
        public static final int temi_values=0x7f050002;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int chitarra=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int logogt=0x7f020002;
    }
    public static final class id {
        public static final int acclayoutAdMobLayout=0x7f070001;
        public static final int accordiLinLayout=0x7f070012;
        public static final int accordoView=0x7f070014;
        public static final int actmetronomoAdMobLayout=0x7f070009;
        public static final int actmetronomoCornice=0x7f070008;
        public static final int button=0x7f07000a;
        public static final int buttonEULAExit=0x7f07000e;
        public static final int chitarraView=0x7f070004;
        public static final int controlLayout=0x7f070003;
        public static final int eulaLinLayout=0x7f07000d;
        public static final int imageLayout=0x7f070002;
        public static final int logoView=0x7f070018;
        public static final int mainAdMobLayout=0x7f070011;
        public static final int mainCornice=0x7f070010;
        public static final int mainLayout=0x7f070000;
        public static final int mainMenuLinLayout=0x7f070016;
        public static final int mainmenuAdMobLayout=0x7f070017;
        public static final int mainmenuCornice=0x7f070015;
        public static final int metronView=0x7f07000c;
        public static final int mostraAccordatore=0x7f070019;
        public static final int mostraAccordi=0x7f07001a;
        public static final int mostraImpostaziohi=0x7f07001c;
        public static final int mostraMetronomo=0x7f07001b;
        public static final int spinnerText=0x7f07001d;
        public static final int spinner_accordatura=0x7f070005;
        public static final int spinner_accordo=0x7f070013;
        public static final int spinner_corda=0x7f070006;
        public static final int tastoPlay=0x7f070007;
        public static final int textEULA=0x7f07000f;
        public static final int timer=0x7f07000b;
    }
    public static final class layout {
        public static final int acclayout=0x7f030000;
        public static final int actmetronomo=0x7f030001;
        public static final int eula_layout=0x7f030002;
        public static final int main=0x7f030003;
        public static final int mainmenu=0x7f030004;
        public static final int spinner=0x7f030005;
    }
    public static final class string {
        public static final int aboutTitle=0x7f06000b;
        public static final int app_name=0x7f060001;
        public static final int captionCloseAbout=0x7f060009;
        public static final int captionDisclaimer=0x7f06000a;
        public static final int captionOpenEULA=0x7f06000d;
        public static final int captionTitleAbout=0x7f060008;
        public static final int default_loop=0x7f060019;
        public static final int default_tema=0x7f060007;
        public static final int desc_main_settings=0x7f060003;
        public static final int exit_option=0x7f060006;
        public static final int hello=0x7f060000;
        public static final int menu_accordatore=0x7f060011;
        public static final int menu_accordi=0x7f060012;
        public static final int menu_impostazioni=0x7f060014;
        public static final int menu_metronomo=0x7f060013;
        public static final int metronomo_start=0x7f060015;
        public static final int metronomo_stop=0x7f060016;
        public static final int settings_desc_loop=0x7f060017;
        public static final int settings_desc_theme=0x7f060004;
        public static final int settings_desc_titolo=0x7f060002;
        public static final int settings_option=0x7f060005;
        public static final int showLoopSummary=0x7f060018;
        public static final int showWhiteBack=0x7f06000e;
        public static final int showWhiteBackSummary=0x7f06000f;
        public static final int softwareDescription=0x7f06000c;
        public static final int tastoPlayAccordatore=0x7f060010;
    }
    public static final class xml {
        public static final int settings=0x7f040000;
    }
}
