// Stand-in for the analytics SDK's init-info type (no registry serves it); the app only passes it on.
package com.weltetia.jdma.minterface;

import java.io.Serializable;

public class MaInitCommonInfo implements Serializable {
}
