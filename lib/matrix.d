T1	111zzz
T2	zz111z
T3	1zzz11
