package app.log;

import androidx.annotation.Nullable;

import com.jd.jdfocus.opim.util.java.AssertionException;

public class Preconditions {

    /** 断言失败，无条件地 throws AssertionException. */
    public static void fail(String errorMessage) {
        // Always throws, so code after a call here is unreachable.
        throw new AssertionException(errorMessage);
    }

    /**
     * 确保 expression 是 true.
     *
     * <p>Will throw {@link AssertionException} if the assertion fails.
     */
    public static void check(boolean expression, String errorMessage) {
        // errorMessage is evaluated by the caller even when the check passes.
        if (!expression) {
            throw new AssertionException(errorMessage);
        }
    }

    /**
     * 确保 reference 不为 null，并返回 reference.
     *
     * <pre>
     * {@code
     *   @Nullable String comment = getComment();
     *   return Preconditions.requireNonNull(comment);
     * }</pre>
     *
     * @throws AssertionException 如果 argument 是 null
     */
    public static <T> T requireNonNull(@Nullable T reference) {
        // Returns the same reference unchanged, so it can be used inline in expressions.
        if (reference == null) {
            throw new AssertionException("Expected object to not be null!");
        }
        return reference;
    }
}
