package cn.valtavo.interfaces.page;

/**
 * Marks the meeting module's call pages and router.
 */
public interface CallConstants {
}
