// Stand-in for Baidu's com.baidu.location.Poi (the Baidu location SDK is not served by the
// registry): a point of interest near the fix; LocationEngine reads its name.
package com.baidu.location;

public class Poi {
    private final String name;

    public Poi(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
