// Stand-in server (see StandInServer): registers every endpoint group it answers.
package com.pack.homeaccess.standin;

public class Endpoints {

    static void registerAll(StandInServer s) {
    }
}
