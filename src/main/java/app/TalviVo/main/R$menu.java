package app.TalviVo.main;

public final class R$menu {
    public static final int launcher_toolbar_menu = 2131558400;
}
