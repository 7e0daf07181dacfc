/*
 * Fills a caller-supplied map with eleven route group names, each paired with the class that holds
 * that group's routes, so a router can look up a group by its name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$appmemodule implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key is a bare group name, and Map.put replaces any class already stored under the same
    // key.
    routes.put("address", ARouter$$Group$$address.class);
    routes.put("customerservice", ARouter$$Group$$customerservice.class);
    routes.put("grade", ARouter$$Group$$grade.class);
    routes.put("list", ARouter$$Group$$list.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("mymembers", ARouter$$Group$$mymembers.class);
    routes.put("novice", ARouter$$Group$$novice.class);
    routes.put("policy", ARouter$$Group$$policy.class);
    routes.put("promotionorder", ARouter$$Group$$promotionorder.class);
    routes.put("signin", ARouter$$Group$$signin.class);
    routes.put("team", ARouter$$Group$$team.class);
  }
}
