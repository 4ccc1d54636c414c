/*
 * Immutable record of one alternative host: email, first and last name, picture URL and pmi. Each
 * is fixed at construction with no null checks, and the getters only return the stored values.
 */
package app.meeting.control;

public class AlternativeHostInfo {
    private final String email;
    private final String firstName;
    private final String lastName;
    private final String picUrl;
    private final long pmi;

    public AlternativeHostInfo(String email, String firstName, String lastName, String picUrl, long pmi) {
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.picUrl = picUrl;
        this.pmi = pmi;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public long getPmi() {
        return pmi;
    }
}
