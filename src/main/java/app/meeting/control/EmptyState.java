/*
 * An interface that declares no methods.
 */
package app.meeting.control;

public interface EmptyState {
}
