JDK := $(dir $(shell readlink -f $$(which javac)))..
CP := target:/usr/share/java/junit4.jar

test: target/libbelbevo.so
	javac -d target -cp $(CP) src/*/java/belbevo/*.java
	java -cp $(CP) -Djava.library.path=target org.junit.runner.JUnitCore belbevo.FlameJniTest

target/libbelbevo.so: src/main/c/belbevo.c
	mkdir -p target
	gcc -shared -fPIC -I$(JDK)/include -I$(JDK)/include/linux -o $@ $< -lflame -lblas
