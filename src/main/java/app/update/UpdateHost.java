package app.update;

/**
 * 维持应用 版本管理相关状态的 holder
 */
public interface UpdateHost {
}
