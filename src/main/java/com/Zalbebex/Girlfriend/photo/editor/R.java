package com.Zalbebex.Girlfriend.photo.editor;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int animation_duration = 2130903094;
        public static final int aspectRatioHeight = 2130903101;
        public static final int aspectRatioWidth = 2130903102;
        public static final int borderAlpha = 2130903159;
        public static final int borderColor = 2130903160;
        public static final int borderWidth = 2130903161;
        public static final int borderlessButtonStyle = 2130903162;
        public static final int bringToFrontCurrentSticker = 2130903181;
        public static final int cs_colors = 2130903398;
        public static final int cs_from_color = 2130903399;
        public static final int cs_hex_colors = 2130903400;
        public static final int cs_steps = 2130903401;
        public static final int cs_to_color = 2130903402;
        public static final int dragView = 2130903443;
        public static final int eiv_animationDuration = 2130903465;
        public static final int eiv_color = 2130903466;
        public static final int eiv_colorIntermediate = 2130903467;
        public static final int eiv_colorLess = 2130903468;
        public static final int eiv_colorMore = 2130903469;
        public static final int eiv_padding = 2130903470;
        public static final int eiv_roundedCorners = 2130903471;
        public static final int eiv_switchColor = 2130903472;
        public static final int fadeColor = 2130903529;
        public static final int flingVelocity = 2130903537;
        public static final int frame = 2130903587;
        public static final int handle_bar_color = 2130903594;
        public static final int image = 2130903624;
        public static final int item_width = 2130903671;
        public static final int line_color = 2130903754;
        public static final int line_size = 2130903755;
        public static final int loading_renderer = 2130903772;
        public static final int mHeight = 2130903777;
        public static final int mScrollEnabled = 2130903778;
        public static final int mWidth = 2130903779;
        public static final int mask = 2130903784;
        public static final int need_draw_line = 2130903916;
        public static final int need_draw_outer_line = 2130903917;
        public static final int overlay = 2130903931;
        public static final int panelHeight = 2130903942;
        public static final int parallaxOffset = 2130903945;
        public static final int piece_padding = 2130903958;
        public static final int radian = 2130903978;
        public static final int scaleProportionalHeight = 2130903995;
        public static final int scaleProportionalWidth = 2130903996;
        public static final int selected_line_color = 2130904027;
        public static final int shadowHeight = 2130904030;
        public static final int showBorder = 2130904046;
        public static final int showIcons = 2130904049;
    }
    public static final class color {
        private color() {
        }

        public static final int black = 2131034145;
        public static final int btntrans = 2131034156;
        public static final int gray = 2131034224;
        public static final int graycolor = 2131034225;
        public static final int green = 2131034226;
        public static final int itemColorBlack = 2131034229;
        public static final int itemColorWhite = 2131034230;
        public static final int itemColornew = 2131034231;
        public static final int maincolor = 2131034664;
        public static final int maincolor1 = 2131034665;
        public static final int maincolor2 = 2131034666;
        public static final int progress = 2131034897;
        public static final int stickercolor = 2131034904;
        public static final int white = 2131034914;
        public static final int white_trans = 2131034915;
    }

    public static final class anim {
        private anim() {
        }

        public static final int design_snackbar_out = 2130771995;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int _120sdp = 2131099670;
        public static final int _12sdp = 2131099680;
        public static final int _14sdp = 2131099702;
        public static final int _25sdp = 2131099824;
        public static final int _2sdp = 2131099869;
        public static final int _30sdp = 2131099880;
        public static final int _5sdp = 2131100202;
        public static final int _8sdp = 2131100236;
        public static final int browser_actions_context_menu_max_width = 2131100394;
        public static final int browser_actions_context_menu_min_padding = 2131100395;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int addgirl = 2131165303;
        public static final int addphoto = 2131165304;
        public static final int apps = 2131165315;
        public static final int back1 = 2131165318;
        public static final int background_item = 2131165319;
        public static final int background_view = 2131165320;
        public static final int bg_dark_photo = 2131165321;
        public static final int bg_transparent_dark = 2131165322;
        public static final int bgcolor = 2131165323;
        public static final int bgs1 = 2131165324;
        public static final int bgstickers1 = 2131165325;
        public static final int black_pattern = 2131165326;
        public static final int blackbg = 2131165327;
        public static final int blur = 2131165328;
        public static final int border_black_view = 2131165329;
        public static final int cambg = 2131165338;
        public static final int camch = 2131165339;
        public static final int came = 2131165340;
        public static final int camera = 2131165341;
        public static final int check = 2131165342;
        public static final int check3 = 2131165343;
        public static final int circular_progress_bar = 2131165344;
        public static final int clickbg = 2131165345;
        public static final int close1 = 2131165346;
        public static final int color = 2131165347;
        public static final int color_select_icon = 2131165348;
        public static final int crop = 2131165368;
        public static final int cut = 2131165369;
        public static final int done = 2131165376;
        public static final int dummy = 2131165377;
        public static final int duplicate = 2131165378;
        public static final int edit = 2131165379;
        public static final int edit_bacground = 2131165380;
        public static final int erase = 2131165381;
        public static final int f1 = 2131165382;
        public static final int f10 = 2131165383;
        public static final int f11 = 2131165384;
        public static final int f12 = 2131165385;
        public static final int f13 = 2131165386;
        public static final int f14 = 2131165387;
        public static final int f15 = 2131165388;
        public static final int f16 = 2131165389;
        public static final int f17 = 2131165390;
        public static final int f18 = 2131165391;
        public static final int f19 = 2131165392;
        public static final int f2 = 2131165393;
        public static final int f20 = 2131165394;
        public static final int f3 = 2131165395;
        public static final int f31 = 2131165396;
        public static final int f32 = 2131165397;
        public static final int f33 = 2131165398;
        public static final int f34 = 2131165399;
        public static final int f35 = 2131165400;
        public static final int f36 = 2131165401;
        public static final int f37 = 2131165402;
        public static final int f38 = 2131165403;
        public static final int f39 = 2131165404;
        public static final int f4 = 2131165405;
        public static final int f40 = 2131165406;
        public static final int f41 = 2131165407;
        public static final int f42 = 2131165408;
        public static final int f43 = 2131165409;
        public static final int f44 = 2131165410;
        public static final int f45 = 2131165411;
        public static final int f46 = 2131165412;
        public static final int f47 = 2131165413;
        public static final int f48 = 2131165414;
        public static final int f49 = 2131165415;
        public static final int f5 = 2131165416;
        public static final int f50 = 2131165417;
        public static final int f6 = 2131165418;
        public static final int f7 = 2131165419;
        public static final int f8 = 2131165420;
        public static final int f9 = 2131165421;
        public static final int flip = 2131165422;
        public static final int font = 2131165423;
        public static final int gallery = 2131165424;
        public static final int getpic = 2131165425;
        public static final int home = 2131165428;
        public static final int ic_blur = 2131165430;
        public static final int ic_crop_16_9_click = 2131165433;
        public static final int ic_crop_16_9n = 2131165434;
        public static final int ic_crop_2_3 = 2131165435;
        public static final int ic_crop_2_3_click = 2131165436;
        public static final int ic_crop_3_2_click = 2131165437;
        public static final int ic_crop_3_2n = 2131165438;
        public static final int ic_crop_3_4_click = 2131165439;
        public static final int ic_crop_3_4n = 2131165440;
        public static final int ic_crop_4_3 = 2131165441;
        public static final int ic_crop_4_3_click = 2131165442;
        public static final int ic_crop_5_4_click = 2131165443;
        public static final int ic_crop_5_4n = 2131165444;
        public static final int ic_crop_9_16_click = 2131165445;
        public static final int ic_crop_9_16n = 2131165446;
        public static final int ic_crop_a4 = 2131165447;
        public static final int ic_crop_a4_click = 2131165448;
        public static final int ic_crop_a5 = 2131165449;
        public static final int ic_crop_a5_click = 2131165450;
        public static final int ic_crop_free_click = 2131165451;
        public static final int ic_crop_freen = 2131165452;
        public static final int ic_crop_header = 2131165453;
        public static final int ic_crop_header_click = 2131165454;
        public static final int ic_crop_post_twitter = 2131165455;
        public static final int ic_crop_post_twitter_click = 2131165456;
        public static final int ic_crop_youtube = 2131165457;
        public static final int ic_crop_youtube_click = 2131165458;
        public static final int ic_error = 2131165459;
        public static final int ic_fb_cover = 2131165460;
        public static final int ic_fb_cover_click = 2131165461;
        public static final int ic_fb_post = 2131165462;
        public static final int ic_fb_post_click = 2131165463;
        public static final int ic_instagram_1_1 = 2131165464;
        public static final int ic_instagram_1_1_click = 2131165465;
        public static final int ic_instagram_4_5 = 2131165466;
        public static final int ic_instagram_4_5_click = 2131165467;
        public static final int ic_instagram_story = 2131165468;
        public static final int ic_instagram_story_click = 2131165469;
        public static final int ic_lock_open_white_24dp = 2131165471;
        public static final int ic_lock_white_24dp = 2131165472;
        public static final int ic_lock_white_hm1 = 2131165473;
        public static final int ic_mirror = 2131165477;
        public static final int ic_movie = 2131165478;
        public static final int ic_movie_click = 2131165479;
        public static final int ic_pinterest = 2131165484;
        public static final int ic_pinterest_click = 2131165485;
        public static final int ic_sketck_sq = 2131165487;
        public static final int ic_splash = 2131165488;
        public static final int icon_splash_1 = 2131165489;
        public static final int icon_splash_10 = 2131165490;
        public static final int icon_splash_11 = 2131165491;
        public static final int icon_splash_12 = 2131165492;
        public static final int icon_splash_13 = 2131165493;
        public static final int icon_splash_14 = 2131165494;
        public static final int icon_splash_15 = 2131165495;
        public static final int icon_splash_2 = 2131165496;
        public static final int icon_splash_3 = 2131165497;
        public static final int icon_splash_4 = 2131165498;
        public static final int icon_splash_5 = 2131165499;
        public static final int icon_splash_6 = 2131165500;
        public static final int icon_splash_7 = 2131165501;
        public static final int icon_splash_8 = 2131165502;
        public static final int icon_splash_9 = 2131165503;
        public static final int icon_top_enable = 2131165504;
        public static final int image_mask_1 = 2131165505;
        public static final int image_mask_10 = 2131165506;
        public static final int image_mask_11 = 2131165507;
        public static final int image_mask_12 = 2131165508;
        public static final int image_mask_13 = 2131165509;
        public static final int image_mask_14 = 2131165510;
        public static final int image_mask_15 = 2131165511;
        public static final int image_mask_16 = 2131165512;
        public static final int image_mask_17 = 2131165513;
        public static final int image_mask_18 = 2131165514;
        public static final int image_mask_19 = 2131165515;
        public static final int image_mask_2 = 2131165516;
        public static final int image_mask_20 = 2131165517;
        public static final int image_mask_21 = 2131165518;
        public static final int image_mask_22 = 2131165519;
        public static final int image_mask_23 = 2131165520;
        public static final int image_mask_24 = 2131165521;
        public static final int image_mask_25 = 2131165522;
        public static final int image_mask_26 = 2131165523;
        public static final int image_mask_3 = 2131165524;
        public static final int image_mask_4 = 2131165525;
        public static final int image_mask_5 = 2131165526;
        public static final int image_mask_6 = 2131165527;
        public static final int image_mask_7 = 2131165528;
        public static final int image_mask_8 = 2131165529;
        public static final int image_mask_9 = 2131165530;
        public static final int letgo = 2131165531;
        public static final int magic = 2131165543;
        public static final int magic_erase_pointer = 2131165544;
        public static final int menu = 2131165555;
        public static final int mirror_3d_1 = 2131165556;
        public static final int mirror_3d_10 = 2131165557;
        public static final int mirror_3d_10_icon = 2131165558;
        public static final int mirror_3d_11 = 2131165559;
        public static final int mirror_3d_11_icon = 2131165560;
        public static final int mirror_3d_12 = 2131165561;
        public static final int mirror_3d_12_icon = 2131165562;
        public static final int mirror_3d_1_icon = 2131165563;
        public static final int mirror_3d_2 = 2131165564;
        public static final int mirror_3d_2_icon = 2131165565;
        public static final int mirror_3d_3 = 2131165566;
        public static final int mirror_3d_3_icon = 2131165567;
        public static final int mirror_3d_4 = 2131165568;
        public static final int mirror_3d_4_icon = 2131165569;
        public static final int mirror_3d_5 = 2131165570;
        public static final int mirror_3d_5_icon = 2131165571;
        public static final int mirror_3d_6 = 2131165572;
        public static final int mirror_3d_6_icon = 2131165573;
        public static final int mirror_3d_7 = 2131165574;
        public static final int mirror_3d_7_icon = 2131165575;
        public static final int mirror_3d_8 = 2131165576;
        public static final int mirror_3d_8_icon = 2131165577;
        public static final int mirror_3d_9 = 2131165578;
        public static final int mirror_3d_9_icon = 2131165579;
        public static final int next = 2131165618;
        public static final int none1 = 2131165619;
        public static final int nonebg = 2131165620;
        public static final int opa = 2131165635;
        public static final int original = 2131165636;
        public static final int pattern = 2131165637;
        public static final int privacy = 2131165638;
        public static final int progress_drawable = 2131165639;
        public static final int progress_thumb = 2131165640;
        public static final int redo1 = 2131165641;
        public static final int refresh = 2131165642;
        public static final int remove = 2131165643;
        public static final int repair = 2131165644;
        public static final int reset = 2131165645;
        public static final int ripple = 2131165646;
        public static final int ripple1 = 2131165647;
        public static final int rotateleft1 = 2131165648;
        public static final int rotateright1 = 2131165649;
        public static final int round_button = 2131165650;
        public static final int sample_1 = 2131165651;
        public static final int save = 2131165652;
        public static final int scale = 2131165653;
        public static final int share = 2131165654;
        public static final int share2 = 2131165655;
        public static final int smt = 2131165656;
        public static final int splashcolr = 2131165657;
        public static final int splashstickers = 2131165658;
        public static final int star = 2131165659;
        public static final int stick01 = 2131165660;
        public static final int stick02 = 2131165661;
        public static final int stick03 = 2131165662;
        public static final int stick04 = 2131165663;
        public static final int stick05 = 2131165664;
        public static final int stick06 = 2131165665;
        public static final int stick07 = 2131165666;
        public static final int stick08 = 2131165667;
        public static final int stick09 = 2131165668;
        public static final int stick10 = 2131165669;
        public static final int stick11 = 2131165670;
        public static final int stick12 = 2131165671;
        public static final int stick13 = 2131165672;
        public static final int stick14 = 2131165673;
        public static final int stick15 = 2131165674;
        public static final int stick16 = 2131165675;
        public static final int stick17 = 2131165676;
        public static final int stick18 = 2131165677;
        public static final int stick19 = 2131165678;
        public static final int stick20 = 2131165679;
        public static final int stick21 = 2131165680;
        public static final int stick22 = 2131165681;
        public static final int stick23 = 2131165682;
        public static final int stick24 = 2131165683;
        public static final int stick25 = 2131165684;
        public static final int stick26 = 2131165685;
        public static final int stick27 = 2131165686;
        public static final int stick28 = 2131165687;
        public static final int stick29 = 2131165688;
        public static final int stick30 = 2131165689;
        public static final int stick31 = 2131165690;
        public static final int stick32 = 2131165691;
        public static final int stick33 = 2131165692;
        public static final int stick34 = 2131165693;
        public static final int stick35 = 2131165694;
        public static final int stick36 = 2131165695;
        public static final int stick37 = 2131165696;
        public static final int stick38 = 2131165697;
        public static final int stick39 = 2131165698;
        public static final int stick40 = 2131165699;
        public static final int stick41 = 2131165700;
        public static final int stick42 = 2131165701;
        public static final int stick43 = 2131165702;
        public static final int stick44 = 2131165703;
        public static final int stick45 = 2131165704;
        public static final int sticker1 = 2131165705;
        public static final int sticker_flip = 2131165706;
        public static final int text1 = 2131165708;
        public static final int tr = 2131165711;
        public static final int transclr = 2131165712;
        public static final int undo1 = 2131165713;
        public static final int walls101 = 2131165714;
        public static final int walls102 = 2131165715;
        public static final int walls103 = 2131165716;
        public static final int walls104 = 2131165717;
        public static final int walls105 = 2131165718;
        public static final int walls106 = 2131165719;
        public static final int walls107 = 2131165720;
        public static final int walls108 = 2131165721;
        public static final int walls109 = 2131165722;
        public static final int walls110 = 2131165723;
        public static final int walls111 = 2131165724;
        public static final int walls112 = 2131165725;
        public static final int walls113 = 2131165726;
        public static final int walls114 = 2131165727;
        public static final int walls115 = 2131165728;
        public static final int walls116 = 2131165729;
        public static final int walls117 = 2131165730;
        public static final int walls118 = 2131165731;
        public static final int walls119 = 2131165732;
        public static final int walls120 = 2131165733;
        public static final int walls71 = 2131165734;
        public static final int walls72 = 2131165735;
        public static final int walls73 = 2131165736;
        public static final int walls74 = 2131165737;
        public static final int walls75 = 2131165738;
        public static final int walls76 = 2131165739;
        public static final int walls77 = 2131165740;
        public static final int walls78 = 2131165741;
        public static final int walls79 = 2131165742;
        public static final int walls80 = 2131165743;
        public static final int walls81 = 2131165744;
        public static final int walls82 = 2131165745;
        public static final int walls83 = 2131165746;
        public static final int walls84 = 2131165747;
        public static final int walls85 = 2131165748;
        public static final int walls86 = 2131165749;
        public static final int walls87 = 2131165750;
        public static final int walls88 = 2131165751;
        public static final int walls89 = 2131165752;
        public static final int walls90 = 2131165753;
        public static final int white_pattern = 2131165754;
        public static final int whitebg = 2131165755;
        public static final int zoom = 2131165756;
        public static final int zoomout = 2131165757;
    }

    public static final class font {
        private font() {
        }

        public static final int font = 2131230720;
        public static final int font_logo = 2131230721;
        public static final int quicksand = 2131230722;
        public static final int xyz = 2131230723;
    }

    public static final class id {
        private id() {
        }

        public static final int CloseView = 2131296261;
        public static final int CropImageView = 2131296262;
        public static final int DanceLoading = 2131296263;
        public static final int adView = 2131296342;
        public static final int ad_advertiser = 2131296343;
        public static final int ad_app_icon = 2131296344;
        public static final int ad_body = 2131296345;
        public static final int ad_call_to_action = 2131296346;
        public static final int ad_headline = 2131296347;
        public static final int ad_media = 2131296348;
        public static final int ad_price = 2131296349;
        public static final int ad_stars = 2131296350;
        public static final int ad_store = 2131296351;
        public static final int ad_view = 2131296352;
        public static final int adds = 2131296354;
        public static final int atext = 2131296379;
        public static final int back = 2131296384;
        public static final int back1 = 2131296385;
        public static final int backgrounds = 2131296386;
        public static final int bars = 2131296388;
        public static final int bg_buttons = 2131296393;
        public static final int bgblr = 2131296394;
        public static final int bgblur = 2131296395;
        public static final int bgcolor = 2131296396;
        public static final int bgflip = 2131296397;
        public static final int bgl = 2131296398;
        public static final int bglock = 2131296399;
        public static final int bgs = 2131296400;
        public static final int black_button = 2131296401;
        public static final int blur = 2131296403;
        public static final int bottomBar = 2131296405;
        public static final int brushContainingView = 2131296412;
        public static final int btn1 = 2131296413;
        public static final int btnRate = 2131296414;
        public static final int btn_share_photo = 2131296415;
        public static final int btn_tryagain = 2131296416;
        public static final int button = 2131296418;
        public static final int button1 = 2131296419;
        public static final int camera = 2131296421;
        public static final int cameracng = 2131296422;
        public static final int card = 2131296425;
        public static final int changepic = 2131296433;
        public static final int close = 2131296444;
        public static final int closeView = 2131296445;
        public static final int color = 2131296447;
        public static final int colorbg = 2131296448;
        public static final int conBottom = 2131296450;
        public static final int constraintLayout = 2131296452;
        public static final int constraintLayoutMirrorCont = 2131296453;
        public static final int constraint_layout_confirm_adjust = 2131296454;
        public static final int crop_image_view = 2131296463;
        public static final int crop_it = 2131296464;
        public static final int cut = 2131296467;
        public static final int dialogButtonOK = 2131296480;
        public static final int done = 2131296488;
        public static final int drag3D_1 = 2131296489;
        public static final int drag3D_2 = 2131296490;
        public static final int drag3D_3 = 2131296491;
        public static final int drag3D_4 = 2131296492;
        public static final int drag3D_5 = 2131296493;
        public static final int drag3D_6 = 2131296494;
        public static final int drawingImageView = 2131296501;
        public static final int duplicate = 2131296503;
        public static final int effects = 2131296509;
        public static final int erase = 2131296517;
        public static final int eraseBtn = 2131296518;
        public static final int et_bubble_input = 2131296519;
        public static final int first = 2131296528;
        public static final int flip = 2131296536;
        public static final int font = 2131296538;
        public static final int frameLayout3D_1 = 2131296541;
        public static final int frameLayoutWrapper = 2131296542;
        public static final int frame_layout = 2131296543;
        public static final int framelayout = 2131296544;
        public static final int frames = 2131296545;
        public static final int gallery = 2131296549;
        public static final int gname = 2131296557;
        public static final int gridview = 2131296561;
        public static final int guideline = 2131296564;
        public static final int head = 2131296565;
        public static final int horizontalScrollView2 = 2131296571;
        public static final int horizontalScrollView3 = 2131296572;
        public static final int horizontalScrollView4 = 2131296573;
        public static final int image = 2131296580;
        public static final int image2 = 2131296581;
        public static final int imageView3D_1 = 2131296582;
        public static final int imageView3D_2 = 2131296583;
        public static final int imageView3D_3 = 2131296584;
        public static final int imageView3D_4 = 2131296585;
        public static final int imageView3D_5 = 2131296586;
        public static final int imageView3D_6 = 2131296587;
        public static final int imageViewBackground = 2131296588;
        public static final int imageViewCloseCrop = 2131296589;
        public static final int imageViewCloseMirror = 2131296590;
        public static final int imageViewCloseSplash = 2131296591;
        public static final int imageViewContainer = 2131296592;
        public static final int imageViewSaveCrop = 2131296593;
        public static final int imageViewSaveMirror = 2131296594;
        public static final int imageViewSaveSplash = 2131296595;
        public static final int image_view_aspect_ratio = 2131296596;
        public static final int image_view_background = 2131296597;
        public static final int image_view_close = 2131296598;
        public static final int image_view_save = 2131296599;
        public static final int imageerase = 2131296600;
        public static final int img = 2131296601;
        public static final int img1 = 2131296602;
        public static final int img2 = 2131296603;
        public static final int imgBack = 2131296604;
        public static final int imgShowing = 2131296605;
        public static final int imgback = 2131296606;
        public static final int imgopacity = 2131296607;
        public static final int imprt = 2131296608;
        public static final int include = 2131296609;
        public static final int item_sticker = 2131296615;
        public static final int iv_back_img = 2131296617;
        public static final int iv_effect_img = 2131296618;
        public static final int lassoBtn = 2131296622;
        public static final int layers = 2131296623;
        public static final int linBottom = 2131296629;
        public static final int linear1 = 2131296633;
        public static final int linearLayoutRotate = 2131296634;
        public static final int llShowButtons = 2131296637;
        public static final int loading = 2131296638;
        public static final int loadtext = 2131296639;
        public static final int magic = 2131296641;
        public static final int main = 2131296642;
        public static final int main1 = 2131296643;
        public static final int main2 = 2131296644;
        public static final int mainLayOut = 2131296645;
        public static final int mainLayout = 2131296646;
        public static final int mainlayout = 2131296647;
        public static final int memu = 2131296673;
        public static final int menu = 2131296674;
        public static final int menulink = 2131296675;
        public static final int mirror = 2131296679;
        public static final int moviename = 2131296688;
        public static final int mtext = 2131296689;
        public static final int nav_menu1 = 2131296714;
        public static final int nav_menu2 = 2131296715;
        public static final int nav_menu4 = 2131296716;
        public static final int nav_menu5 = 2131296717;
        public static final int next = 2131296726;
        public static final int nocre = 2131296728;
        public static final int noin = 2131296729;
        public static final int nointernet = 2131296730;
        public static final int nonebg = 2131296732;
        public static final int obgs = 2131296738;
        public static final int offsetSeekBar = 2131296743;
        public static final int onrecycler_view3 = 2131296745;
        public static final int opacity = 2131296746;
        public static final int our_image = 2131296761;
        public static final int own = 2131296765;
        public static final int ownsti = 2131296766;
        public static final int ownstick = 2131296767;
        public static final int pBar = 2131296768;
        public static final int pager3 = 2131296770;
        public static final int parent = 2131296772;
        public static final int photoPreview = 2131296781;
        public static final int photolock = 2131296782;
        public static final int photoop = 2131296783;
        public static final int photoopa = 2131296784;
        public static final int picflip = 2131296785;
        public static final int picimg = 2131296786;
        public static final int pics = 2131296787;
        public static final int plock = 2131296789;
        public static final int progress = 2131296793;
        public static final int progressBar = 2131296794;
        public static final int recyclerViewMirror = 2131296805;
        public static final int recyclerViewSplashSquare = 2131296806;
        public static final int recycler_view = 2131296807;
        public static final int recycler_view_ratio = 2131296808;
        public static final int recycler_view_splash = 2131296809;
        public static final int redoBtn = 2131296811;
        public static final int redocount = 2131296812;
        public static final int refresh = 2131296813;
        public static final int relAllDraw = 2131296814;
        public static final int relativeLayouRotate90 = 2131296815;
        public static final int relativeLayoutCropper = 2131296816;
        public static final int relativeLayoutHFlip = 2131296817;
        public static final int relativeLayoutImage = 2131296818;
        public static final int relativeLayoutRotate = 2131296819;
        public static final int relativeLayoutVFlip = 2131296820;
        public static final int repair = 2131296821;
        public static final int reset = 2131296823;
        public static final int resetBtn = 2131296824;
        public static final int restoreBtn = 2131296825;
        public static final int rl1 = 2131296831;
        public static final int rlb = 2131296832;
        public static final int rlf = 2131296833;
        public static final int rlsave = 2131296834;
        public static final int rootRelative = 2131296835;
        public static final int rotat = 2131296836;
        public static final int rotate = 2131296837;
        public static final int rotateleft = 2131296838;
        public static final int round_image_view_splash_item = 2131296840;
        public static final int rpb = 2131296843;
        public static final int rpf = 2131296844;
        public static final int rtopclass = 2131296845;
        public static final int save = 2131296846;
        public static final int saveBtn = 2131296847;
        public static final int sbEraseSize = 2131296851;
        public static final int sb_AutoErasePortion = 2131296852;
        public static final int sb_Offset = 2131296853;
        public static final int seekb = 2131296871;
        public static final int seekbar_brush = 2131296872;
        public static final int seekbarlayout = 2131296873;
        public static final int seekclose = 2131296874;
        public static final int shareBtn = 2131296878;
        public static final int show = 2131296880;
        public static final int sketch = 2131296887;
        public static final int smoothSeekBar = 2131296890;
        public static final int smoothcontainer = 2131296891;
        public static final int softEdge = 2131296896;
        public static final int splash = 2131296899;
        public static final int splashView = 2131296900;
        public static final int splash_view = 2131296901;
        public static final int squareLayout3d_1 = 2131296907;
        public static final int squareLayout3d_3 = 2131296908;
        public static final int startmenu = 2131296917;
        public static final int stickers = 2131296921;
        public static final int sticklock = 2131296922;
        public static final int stickop = 2131296923;
        public static final int stl = 2131296924;
        public static final int stlock = 2131296925;
        public static final int stopa = 2131296927;
        public static final int tabLayout2 = 2131296933;
        public static final int take_picture = 2131296948;
        public static final int targetAreaBtn = 2131296949;
        public static final int text = 2131296950;
        public static final int textView = 2131296957;
        public static final int textViewTitle = 2131296958;
        public static final int textViewValue = 2131296959;
        public static final int text_view_filter_name = 2131296963;
        public static final int thresholdSeekBar = 2131296971;
        public static final int thresholdcontainer = 2131296972;
        public static final int trans_button = 2131296982;
        public static final int txtFolderName = 2131296991;
        public static final int txtTitle = 2131296992;
        public static final int undoBtn = 2131296994;
        public static final int undocount = 2131296995;
        public static final int view_selected = 2131297001;
        public static final int white_button = 2131297008;
        public static final int widthSeekBar = 2131297010;
        public static final int widthcontainer = 2131297011;
        public static final int zoom = 2131297017;
        public static final int zoomBtn = 2131297018;
        public static final int zoomin = 2131297019;
        public static final int zoomout = 2131297020;
    }

    public static final class layout {
        private layout() {
        }

        public static final int actionbar = 2131492893;
        public static final int activity_bgremover = 2131492894;
        public static final int activity_cam1 = 2131492895;
        public static final int activity_colors_view = 2131492896;
        public static final int activity_colors_view1 = 2131492897;
        public static final int activity_crop = 2131492898;
        public static final int activity_crop2 = 2131492899;
        public static final int activity_cut2 = 2131492900;
        public static final int activity_gallery = 2131492901;
        public static final int activity_land_view = 2131492902;
        public static final int activity_mainact = 2131492903;
        public static final int activity_mirror = 2131492904;
        public static final int activity_shapeblur = 2131492905;
        public static final int activity_share = 2131492906;
        public static final int activity_sketch_square = 2131492907;
        public static final int activity_slideview1 = 2131492908;
        public static final int activity_splash = 2131492909;
        public static final int activity_splasheffct = 2131492910;
        public static final int activity_text = 2131492911;
        public static final int adsloading = 2131492913;
        public static final int adsloading1 = 2131492914;
        public static final int appclose = 2131492917;
        public static final int custom = 2131492920;
        public static final int exit1 = 2131492938;
        public static final int gallery = 2131492939;
        public static final int gallery1 = 2131492940;
        public static final int gallery2 = 2131492941;
        public static final int gallerymain = 2131492942;
        public static final int gallerymain1 = 2131492943;
        public static final int inflater_show_image = 2131492944;
        public static final int item_crop1 = 2131492945;
        public static final int item_mirror1 = 2131492946;
        public static final int item_splash = 2131492947;
        public static final int item_splash1 = 2131492948;
        public static final int itemsticker_gallery = 2131492949;
        public static final int land_bgphoto1 = 2131492950;
        public static final int land_frame_view = 2131492951;
        public static final int land_frphoto1 = 2131492952;
        public static final int list = 2131492953;
        public static final int my_bgphoto1 = 2131493005;
        public static final int my_frphoto1 = 2131493006;
        public static final int native_ad_layout = 2131493007;
        public static final int promotionalpro = 2131493024;
        public static final int recycle = 2131493025;
    }

    public static final class menu {
        private menu() {
        }

        public static final int activity_main_drawer = 2131623936;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int icon = 2131689472;
    }

    public static final class string {
        private string() {
        }

        public static final int app_id = 2131886113;
        public static final int app_name = 2131886114;
        public static final int app_name1 = 2131886115;
        public static final int app_openad = 2131886116;
        public static final int banner_id = 2131886118;
        public static final int camera_permission_confirmation = 2131886125;
        public static final int camera_permission_not_granted = 2131886126;
        public static final int colorpic = 2131886131;
        public static final int developer_account_link = 2131886151;
        public static final int interstitial_id = 2131886162;
        public static final int native_id = 2131886266;
        public static final int over_text_limit = 2131886278;
        public static final int policy_url = 2131886284;
        public static final int s1 = 2131886285;
        public static final int s2 = 2131886286;
        public static final int s3 = 2131886287;
        public static final int s4 = 2131886288;
        public static final int s5 = 2131886289;
        public static final int s6 = 2131886290;
        public static final int s7 = 2131886291;
        public static final int select_font = 2131886296;
    }

    public static final class style {
        private style() {
        }

        public static final int AppTheme = 2131951627;
        public static final int AppTheme_AdAttribution = 2131951628;
        public static final int AppTheme_NoActionBar = 2131951629;
        public static final int AppTheme_WhiteAccent = 2131951630;
        public static final int MySeekBar = 2131951930;
        public static final int MySeekBar1 = 2131951931;
        public static final int MySeekBar2 = 2131951932;
        public static final int MySeekBar3 = 2131951933;
        public static final int RippleStyleWhite = 2131951948;
        public static final int Theme_AppCompat_Light_NoActionBar_FullScreen = 2131952174;
        public static final int dialog_style = 2131952752;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int IconView_eiv_animationDuration = 0;
        public static final int IconView_eiv_color = 1;
        public static final int IconView_eiv_colorIntermediate = 2;
        public static final int IconView_eiv_colorLess = 3;
        public static final int IconView_eiv_colorMore = 4;
        public static final int IconView_eiv_padding = 5;
        public static final int IconView_eiv_roundedCorners = 6;
        public static final int IconView_eiv_switchColor = 7;
        public static final int LoadingView_loading_renderer = 0;
        public static final int PreviewImageView_mHeight = 0;
        public static final int PreviewImageView_mWidth = 1;
        public static final int ProportionalRelativeLayout_scaleProportionalHeight = 0;
        public static final int ProportionalRelativeLayout_scaleProportionalWidth = 1;
        public static final int ScaleCardLayout1_aspectRatioHeight = 0;
        public static final int ScaleCardLayout1_aspectRatioWidth = 1;
        public static final int VerticalSlidingPanel_dragView = 0;
        public static final int VerticalSlidingPanel_fadeColor = 1;
        public static final int VerticalSlidingPanel_flingVelocity = 2;
        public static final int VerticalSlidingPanel_overlay = 3;
        public static final int VerticalSlidingPanel_panelHeight = 4;
        public static final int VerticalSlidingPanel_parallaxOffset = 5;
        public static final int VerticalSlidingPanel_shadowHeight = 6;
        public static final int[] IconView = {2130903465, 2130903466, 2130903467, 2130903468, 2130903469, 2130903470,
                2130903471, 2130903472};
        public static final int[] LoadingView = {2130903772};
        public static final int[] PreviewImageView = {2130903777, 2130903779};
        public static final int[] ProportionalRelativeLayout = {2130903995, 2130903996};
        public static final int[] ScaleCardLayout1 = {2130903101, 2130903102};
        public static final int[] VerticalSlidingPanel = {2130903443, 2130903529, 2130903537, 2130903931, 2130903942,
                2130903945, 2130904030};
    }

    public static final class xml {
        private xml() {
        }

        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;
        public static final int network_security_config = 2132082692;
        public static final int provider_paths = 2132082693;
    }
}
