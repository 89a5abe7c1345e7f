package app.TalviVo.main;

/**
 * 标记接口。
 */
public interface Marker {
}
