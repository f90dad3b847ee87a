package me.jessyan.armscomponent.commonservice.ads.entity;

import java.io.Serializable;

/**
 * What an ad reports about itself once shown or rewarded.
 */
public class AdSplashData implements Serializable {
}
