package com.applovin.exoplayer2.a

typealias e_2 = revenue.AdRevenueListener
