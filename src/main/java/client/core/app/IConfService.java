package client.core.app;

import android.os.RemoteException;

/**
 * The meeting process's service as the app calls it.
 */
public interface IConfService {
    /** Tells the meeting process a call's status (1: the call failed) for a meeting number. */
    void notifyCallStatus(int status, long meetingNo) throws RemoteException;
}
