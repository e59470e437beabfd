/* Stand-in for libmegjb.so, the billing SDK's native library (a device part, not rebuilt).
   It holds nothing: MyApplication and AndInterface only load it. */
