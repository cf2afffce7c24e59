// Stand-in for the ad SDK's error, an ad service that no registry here serves.
package com.applovin.mediation;

public class MaxError {
}
