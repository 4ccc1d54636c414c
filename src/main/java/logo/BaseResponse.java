package logo;

/** A keyed server response; DataSource2 hands out its entries. */
public class BaseResponse {
    public static class Entry {
    }
}
