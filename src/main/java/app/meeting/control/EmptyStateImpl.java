/*
 * Implements EmptyState, which declares no methods, with an empty body.
 */
package app.meeting.control;

public class EmptyStateImpl implements EmptyState {
}
