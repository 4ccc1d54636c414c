package app.chat.slash;

import java.util.Locale;

/**
 * Orders robot commands by robot name, then by command, so each robot's commands sit together
 * under one owner row.
 */
public final class RobotCommandComparator extends CollatedComparator<SlashCommandPopup.RobotCommandItem> {
    public RobotCommandComparator(Locale locale) {
        super(locale);
    }

    @Override
    String key(SlashCommandPopup.RobotCommandItem item) {
        return item.getScreenName();
    }

    @Override
    public int compare(SlashCommandPopup.RobotCommandItem a, SlashCommandPopup.RobotCommandItem b) {
        int byOwner = super.compare(a, b);
        return byOwner != 0 ? byOwner : compareText(a.getCommand().getCommand(), b.getCommand().getCommand());
    }
}
