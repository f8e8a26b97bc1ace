// Stand-in for the myTarget SDK class instreamads.InstreamAd: an in-stream ad (held, never loaded).
package com.my.target.instreamads;

public class InstreamAd {
}
