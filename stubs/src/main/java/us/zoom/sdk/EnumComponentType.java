// Stand-in for the meeting SDK's session component types.
package us.zoom.sdk;

public enum EnumComponentType {
    EnumComponentType_Def, EnumComponentType_Chat, EnumComponentType_FT, EnumComponentType_AUDIO, EnumComponentType_VIDEO, EnumComponentType_AS
}
