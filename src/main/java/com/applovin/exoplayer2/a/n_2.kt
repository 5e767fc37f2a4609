package com.applovin.exoplayer2.a

typealias n_2 = paidevents.AdPaidListener
