/* Stand-in for the billing SDK's native library megjb: the game only loads it. */
