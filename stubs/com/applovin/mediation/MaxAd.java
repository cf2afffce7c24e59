// Stand-in for the ad SDK's ad, an ad service that no registry here serves.
package com.applovin.mediation;

public interface MaxAd {
}
