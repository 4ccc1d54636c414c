package app.chat.slash;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders robot commands by robot name, then by command, so each robot's commands sit together
 * under one owner row.
 */
public final class RobotCommandComparator implements Comparator<SlashCommandPopup.RobotCommandItem> {
    private final Collator collator;

    public RobotCommandComparator(Locale locale) {
        collator = Collator.getInstance(locale);
        collator.setStrength(Collator.PRIMARY);
    }

    @Override
    public int compare(SlashCommandPopup.RobotCommandItem a, SlashCommandPopup.RobotCommandItem b) {
        int byOwner = collator.compare(String.valueOf(a.getScreenName()), String.valueOf(b.getScreenName()));
        if (byOwner != 0) {
            return byOwner;
        }
        return collator.compare(String.valueOf(a.getCommand().getCommand()), String.valueOf(b.getCommand().getCommand()));
    }
}
