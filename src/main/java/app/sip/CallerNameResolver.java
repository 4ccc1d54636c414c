package app.sip;

import java.util.HashMap;
import java.util.Map;

import app.SipHelper;
import app.cylenia.data.CyleNiaManager;
import app.cylenia.data.SipLineInfo;
import app.cylenia.data.SipUserInfo;

/**
 * Finds the name of a phone number among the phone system's users: their extensions and the
 * numbers of their lines.
 */
public final class CallerNameResolver {
    private static CallerNameResolver instance;
    private final Map<String, String> names = new HashMap<>();

    public static synchronized CallerNameResolver getInstance() {
        if (instance == null) {
            instance = new CallerNameResolver();
        }
        return instance;
    }

    /** Loads the names once. */
    public static void init() {
        CallerNameResolver resolver = getInstance();
        if (resolver.names.isEmpty()) {
            resolver.reload();
        }
    }

    public static String resolveName(String number) {
        return getInstance().lookupName(number, true);
    }

    /**
     * @param cached false reads the users again before the lookup
     * @return the name, or null when the number is unknown
     */
    public String lookupName(String number, boolean cached) {
        if (number == null) {
            return null;
        }
        if (!cached || names.isEmpty()) {
            reload();
        }
        return names.get(SipHelper.SipNameFormatter.instance.formatPhoneNumber(number));
    }

    private void reload() {
        names.clear();
        SipHelper.SipNameFormatter formatter = SipHelper.SipNameFormatter.instance;
        for (SipUserInfo user : CyleNiaManager.getInstance().getSipUsers()) {
            names.put(formatter.formatPhoneNumber(user.getExtension()), user.getUserName());
            for (SipLineInfo line : user.getLines().values()) {
                names.put(formatter.formatPhoneNumber(line.ownerNumber), line.ownerName);
            }
        }
    }
}
