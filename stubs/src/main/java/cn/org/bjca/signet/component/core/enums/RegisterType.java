// Stand-in for the signing SDK (not served by any registry): how a user registers.
package cn.org.bjca.signet.component.core.enums;

public enum RegisterType {
    COORDINATE
}
