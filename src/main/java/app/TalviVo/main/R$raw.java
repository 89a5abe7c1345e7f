package app.TalviVo.main;

public final class R$raw {
    public static final int limitless_remote = 2131034112;
    public static final int sound0 = 2131034113;
    public static final int sound0_en = 2131034114;
    public static final int sound1 = 2131034115;
    public static final int sound1_en = 2131034116;
    public static final int sound2 = 2131034117;
    public static final int sound2_en = 2131034118;
    public static final int sound3 = 2131034119;
    public static final int sound3_en = 2131034120;
    public static final int sound4 = 2131034121;
    public static final int sound4_en = 2131034122;
    public static final int sound5 = 2131034123;
    public static final int sound5_en = 2131034124;
    public static final int sound6 = 2131034125;
    public static final int sound6_en = 2131034126;
    public static final int sound7 = 2131034127;
    public static final int sound7_en = 2131034128;
    public static final int sound8 = 2131034129;
    public static final int sound8_en = 2131034130;
    public static final int sound9 = 2131034131;
    public static final int sound9_en = 2131034132;
    public static final int sounddot = 2131034133;
    public static final int sounddot_en = 2131034134;
    public static final int soundenter = 2131034135;
    public static final int soundminus = 2131034136;
    public static final int soundminus_en = 2131034137;
    public static final int soundplus = 2131034138;
    public static final int soundplus_en = 2131034139;
    public static final int soundslash = 2131034140;
    public static final int soundslash_en = 2131034141;
    public static final int soundstar = 2131034142;
    public static final int soundstar_en = 2131034143;
}
